/*
 * Stand-in for the payment SDK's log helper.
 */
package com.unionpay.mobile.android.utils;

import android.util.Log;

public class h {
	public static void c(String tag, String msg) {
		Log.e(tag, msg);
	}
}
