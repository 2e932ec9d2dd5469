/*
 * Stand-in for the push service's registration entry; it reaches no push server. Registration
 * runs later on the main looper, through service.b.b and c.
 */
package com.tencent.android.tpush;

import android.content.Context;

import com.tencent.android.tpush.service.b.b;

public class XGPushManager {
	public static void registerPush(Context context, XGIOperateCallback callback) {
		registerPush(context, null, callback);
	}

	public static void registerPush(Context context, String account, XGIOperateCallback callback) {
		new b(context, account, callback).a();
	}
}
