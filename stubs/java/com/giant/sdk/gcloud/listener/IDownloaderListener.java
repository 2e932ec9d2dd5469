/*
 * Stand-in for the voice SDK's download callback.
 */
package com.giant.sdk.gcloud.listener;

public interface IDownloaderListener {
	void onSuccess(String file, String filePath);
	void onFailed(String file, String error);
}
