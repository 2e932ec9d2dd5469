/*
 * Stand-in for the push service's registration; it reaches no push server. The device's token is
 * made once and kept in the app's preferences, with the account bound to it.
 */
package com.tencent.android.tpush.service.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.android.tpush.XGIOperateCallback;

import java.util.UUID;

public class a {
	public static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("tpush", Context.MODE_PRIVATE);
	}

	static void access$5100(Context context, String account, XGIOperateCallback callback) {
		if (account != null && account.isEmpty()) {
			callback.onFail(account, -1, "account is empty");
			return;
		}
		SharedPreferences prefs = prefs(context);
		String token = prefs.getString("token", "");
		if (token.isEmpty()) {
			token = UUID.randomUUID().toString().replace("-", "");
		}
		SharedPreferences.Editor editor = prefs.edit().putString("token", token);
		if (account != null) {
			editor.putString("account", account);
		}
		editor.apply();
		callback.onSuccess(token, 0);
	}
}
