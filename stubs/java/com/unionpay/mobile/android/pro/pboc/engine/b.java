/*
 * Stand-in for the payment SDK's card engine; it pays nothing. It keeps which of its init steps
 * (1, 2, 4, 8) succeeded and which failed; a failed step arrives as a message on h_3.
 */
package com.unionpay.mobile.android.pro.pboc.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class b {
	int succeededSteps = 0;
	int failedSteps = 0;

	final Handler h_3 = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			failedSteps |= msg.what;
		}
	};

	static void access$5100(b engine, int step) {
		engine.succeededSteps |= step;
	}
}
