/*
 * Stand-in for the voice SDK's player callback.
 */
package com.giant.sdk.gcloud.voice.listener;

public interface IPlayerListener {
	void onError(String errorMsg);
	void onStart();
	void onPause();
	void onResume();
	void onStop();
	void onCompleted();
}
