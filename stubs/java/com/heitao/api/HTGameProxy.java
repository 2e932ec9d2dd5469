/*
 * Stand-in for the game platform's sign-in SDK; it reaches no service. doLogin and doSwitchAccount
 * sign a guest of this device in, doExit asks the game for its own exit dialog (callback 41), and
 * every other call is logged.
 */
package com.heitao.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;

import com.heitao.listener.HTProxyListener;
import com.heitao.model.HTGameInfo;
import com.heitao.model.HTUser;

import java.util.Map;
import java.util.UUID;

public class HTGameProxy {
	private static final String TAG = "HTGameProxy";
	private static Activity sActivity;
	private static HTGameInfo sGameInfo;
	private static HTProxyListener sListener;
	/** The signed-in user, null while signed out; each init starts signed out. */
	private static HTUser sUser;
	private static int sGuestCount = 0;

	public static void init(Activity activity, HTGameInfo gameInfo, HTProxyListener listener) {
		sActivity = activity;
		sGameInfo = gameInfo;
		sListener = listener;
		sUser = null;
		log("init " + sGameInfo.shortName + " " + sGameInfo.direction);
	}

	private static void log(String msg) {
		Log.d(TAG, msg);
	}

	private static HTUser signInGuest() {
		// This device's id: made once and kept, as the emulated host has no ANDROID_ID.
		SharedPreferences prefs = sActivity.getSharedPreferences("htsdk", Context.MODE_PRIVATE);
		String device = prefs.getString("device", UUID.randomUUID().toString());
		prefs.edit().putString("device", device).apply();
		sUser = new HTUser();
		sUser.userId = device + "-" + (++sGuestCount);
		sUser.token = UUID.randomUUID().toString();
		sUser.platformId = "guest";
		return sUser;
	}

	public static void doLogin() {
		sListener.onCallBack(10, signInGuest());
	}

	public static boolean isLogined(boolean showTips) {
		return sUser != null;
	}

	/** Signs another guest in: 20 tells the game of the switch, 10 hands it the new user. */
	public static void doSwitchAccount() {
		HTUser user = signInGuest();
		sListener.onCallBack(20, user);
		sListener.onCallBack(10, user);
	}

	public static void doExit() {
		sListener.onCallBack(41, null);
	}

	public static void onConfirmExit() {
		log("onConfirmExit");
	}

	public static String getSDKVersion() {
		return "1.0.0";
	}

	public static String getChannelSDKVersion() {
		return "guest-1.0.0";
	}

	public static void setDebugEnable(boolean enable) {
		log("setDebugEnable " + enable);
	}

	public static void setLogEnable(boolean enable) {
		log("setLogEnable " + enable);
	}

	public static void onEnterGame(Map<String, String> params) {
		log("onEnterGame " + params);
	}

	public static void onGameLevelChanged(int level) {
		log("onGameLevelChanged " + level);
	}

	public static void doSendData(String name, Map<String, String> params) {
		log("doSendData " + name + " " + params);
	}

	public static void onCreate(Activity activity) {
		log("onCreate");
	}

	public static void onStart() {
		log("onStart");
	}

	public static void onRestart() {
		log("onRestart");
	}

	public static void onResume() {
		log("onResume");
	}

	public static void onPause() {
		log("onPause");
	}

	public static void onStop() {
		log("onStop");
	}

	public static void onDestroy() {
		log("onDestroy");
	}

	public static void onNewIntent(Intent intent) {
		log("onNewIntent " + intent);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		log("onActivityResult " + requestCode + " " + resultCode);
	}

	public static void onConfigurationChanged(Configuration newConfig) {
		log("onConfigurationChanged " + newConfig.orientation);
	}

	public static void onWindowFocusChanged(boolean hasFocus) {
		log("onWindowFocusChanged " + hasFocus);
	}
}
