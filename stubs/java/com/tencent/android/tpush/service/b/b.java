/*
 * Stand-in for the push service's pending registration: the context (d), the account (b, null for
 * none) and the callback (c), which its Runnable c hands to a.access$5100.
 */
package com.tencent.android.tpush.service.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.android.tpush.XGIOperateCallback;

public class b {
	final Context d;
	final String b;
	final XGIOperateCallback c;

	public b(Context context, String account, XGIOperateCallback callback) {
		d = context;
		b = account;
		c = callback;
	}

	/** Runs the registration off the caller's stack, on the main looper. */
	public void a() {
		new Handler(Looper.getMainLooper()).post(new c(this));
	}
}
