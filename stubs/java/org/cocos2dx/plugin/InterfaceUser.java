/*
 * Stand-in for the Cocos2d-x plug-in framework's user plug-in interface.
 */
package org.cocos2dx.plugin;

import java.util.Hashtable;

/**
 * Declares the sign-in calls a user plug-in answers; UserWrapper.onActionResult receives one of
 * these plug-ins when a result is reported.
 */
public interface InterfaceUser {
	void configDeveloperInfo(Hashtable<String, String> cpInfo);
	void login();
	void logout();
	boolean isLogined();
	void changeUser();
	String getSessionID();
	void setDebugMode(boolean debug);
	String getSDKVersion();
	String getPluginVersion();
	void showFloatButton(boolean isAlwaysShow);
	void setExtendData(Hashtable<String, String> param);
	String getAccessToken();
	void onEnterGame(Hashtable<String, String> param);
	void onGameLevelChanged(int lv);
	String getPlatformHT();
}
