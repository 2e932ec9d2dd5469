/*
 * Stand-in for the voice SDK's upload callback.
 */
package com.giant.sdk.gcloud.listener;

public interface IUploaderListener {
	void onSuccess(String file, String url);
	void onFailed(String file, String error);
}
