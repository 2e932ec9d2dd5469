/*
 * Stand-in for the Cocos2d-x plug-in framework's UserWrapper: hands a user plug-in's result to
 * the game, which here is the log.
 */
package org.cocos2dx.plugin;

import android.util.Log;

public class UserWrapper {
	public static void onActionResult(InterfaceUser obj, int ret, String msg) {
		Log.d("UserWrapper", obj.getClass().getName() + " " + ret + " " + msg);
	}
}
