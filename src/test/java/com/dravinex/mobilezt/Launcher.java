/*
 * The start (not a test): does the Android host's part under Robolectric. It creates, starts and
 * resumes S2Pro, loads UserHT through PluginWrapper as the game does at its start, lets 3 s of
 * main-looper time pass and prints the app's log to the console.
 */
package com.dravinex.mobilezt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.cocos2dx.plugin.PluginWrapper;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Launcher.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(S2Pro.class).setup();
		PluginWrapper.initPlugin("org.cocos2dx.plugin.UserHT");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}
}
