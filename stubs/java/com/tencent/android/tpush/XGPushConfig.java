/*
 * Stand-in for the push service's settings: the token that registration made and kept.
 */
package com.tencent.android.tpush;

import android.content.Context;

import com.tencent.android.tpush.service.b.a;

public class XGPushConfig {
	/** "" until the device has registered. */
	public static String getToken(Context context) {
		return a.prefs(context).getString("token", "");
	}
}
