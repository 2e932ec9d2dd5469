/*
 * Stand-in for the Cocos2d-x plug-in framework's PluginWrapper: keeps the context and GL view,
 * runs Runnables on the main looper and loads plug-ins by class name. No plug-in listens for
 * activity results or destruction here.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class PluginWrapper {
	protected static Context sContext = null;
	protected static GLSurfaceView sGLSurfaceView = null;

	public static void init(Context context) {
		sContext = context;
	}

	public static void setGLSurfaceView(GLSurfaceView value) {
		sGLSurfaceView = value;
	}

	/** Creates a plug-in, as the game does at its start, with the context given to init. */
	public static Object initPlugin(String classFullName) {
		try {
			return Class.forName(classFullName).getDeclaredConstructor(Context.class).newInstance(sContext);
		} catch (ReflectiveOperationException e) {
			Log.e("PluginWrapper", "can't load plug-in " + classFullName, e);
			return null;
		}
	}

	public static void runOnMainThread(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public static void onDestroy() {
	}
}
