/*
 * Stand-in for the voice SDK's voice-to-words callback.
 */
package com.giant.sdk.gcloud.voice.listener;

public interface IConverterListener {
	void onSuccess(String file, String json);
	void onError(String file, String error);
}
