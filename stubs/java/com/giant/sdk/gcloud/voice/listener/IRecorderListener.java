/*
 * Stand-in for the voice SDK's recorder callback.
 */
package com.giant.sdk.gcloud.voice.listener;

public interface IRecorderListener {
	void onTimeRemain(float timeRemain);
	void onTimeUp();
	void onStart();
	void onStop(float recordTime, String file);
	void onError(String errorMsg);
	void onVolume(double volume);
}
