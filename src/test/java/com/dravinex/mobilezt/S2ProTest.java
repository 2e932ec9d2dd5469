/*
 * Robolectric tests of the game's activity S2Pro, each starting from an activity that has been
 * created, started and resumed, with UserHT loaded through PluginWrapper. They drive the
 * lifecycle, the back key and the sign-in SDK's exit callback, then check the splash view, the
 * wake lock and the log lines read through AppLog. HTGameProxy logs every lifecycle call it gets
 * under its own tag, and the plugin reports under "UserWrapper". Exit paths run inside
 * withoutExit, so System.exit throws SecurityException and the test JVM keeps running.
 */
package com.dravinex.mobilezt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.security.Permission;
import java.time.Duration;
import java.util.List;

import org.cocos2dx.plugin.PluginWrapper;
import org.cocos2dx.plugin.UserHT;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class S2ProTest {
	private ActivityController<S2Pro> controller;
	private S2Pro activity;

	@Before
	public void launch() {
		// setup() runs create, start, postCreate, resume and visible, so every test begins with a
		// resumed activity and the wake lock taken.
		controller = Robolectric.buildActivity(S2Pro.class).setup();
		activity = controller.get();
		PluginWrapper.initPlugin("org.cocos2dx.plugin.UserHT");
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs r with System.exit refused, as confirmExit would end the test JVM. */
	private static void withoutExit(Runnable r) {
		// checkPermission allows everything, so the code inside r runs as usual, and so does
		// setting the manager back to null in finally; only checkExit refuses.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			r.run();
		} finally {
			// Removing the manager in finally keeps a failing r from leaving exit blocked for
			// later tests.
			System.setSecurityManager(null);
		}
	}

	@Test
	public void launchShowsTheSplashForThreeSecondsAndHoldsTheWakeLockWhileResumed() {
		assertSame(activity, S2Pro.getInstance());
		assertEquals("", S2Pro.m_deviceId);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The test expects the splash ImageView to be the second child of the content view, above
		// whatever was added first.
		ImageView splash = (ImageView) content.getChildAt(1);
		// At 2900 ms of looper time the splash is still shown and at 3000 ms it is gone, which
		// pins the hide to a 3-second delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertEquals(View.VISIBLE, splash.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(View.GONE, splash.getVisibility());

		assertTrue(activity.wakeLock.isHeld());
		// Pausing must release the wake lock that resuming took.
		controller.pause();
		assertFalse(activity.wakeLock.isHeld());
	}

	@Test
	public void everyLifecycleCallbackReachesTheSdk() {
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// Each controller step calls the matching activity callback, and HTGameProxy logs it. The
		// 2 in the expected line is ORIENTATION_LANDSCAPE, and "Intent {  }" is how an empty
		// Intent prints.
		controller.configurationChange(landscape).windowFocusChanged(true).newIntent(new Intent())
				.pause().stop().restart().resume();
		activity.onActivityResult(7, 1, null);
		controller.pause().stop().destroy();
		// containsAll checks that every callback arrived but not the order they came in.
		assertTrue(AppLog.of("HTGameProxy").containsAll(List.of("onCreate", "onStart", "onResume",
				"onConfigurationChanged 2", "onWindowFocusChanged true", "onNewIntent Intent {  }", "onPause",
				"onStop", "onRestart", "onActivityResult 7 1", "onDestroy")));
	}

	@Test
	public void backKeyShowsTheGamesExitDialogWhoseConfirmExits() {
		// Back must be consumed as false and open an AlertDialog, which is read as the latest one
		// shown.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Cancel only dismisses: the activity keeps running and "cancel" is logged.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertTrue(AppLog.of("S2Pro:onKeyDown").contains("cancel"));

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		withoutExit(() -> {
			// The confirm button must finish the activity, kill the process and report code 6 with
			// the message spelled as the code gives it.
			confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idle();
		});
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertEquals(List.of("org.cocos2dx.plugin.UserHT 6 cunstom exit"), AppLog.of("UserWrapper"));
	}

	@Test
	public void sdkExitCallbackConfirmsAndExitsAtOnce() {
		// Callback type 40 must reach System.exit inside the call, so assertThrows sees the
		// SecurityException from withoutExit; onConfirmExit and the code 6 report must come before
		// that.
		withoutExit(() -> assertThrows(SecurityException.class, () -> UserHT.mProxyListener.onCallBack(40, null)));
		assertTrue(AppLog.of("HTGameProxy").contains("onConfirmExit"));
		assertEquals(List.of("org.cocos2dx.plugin.UserHT 6 third exit"), AppLog.of("UserWrapper"));
		assertTrue(activity.isFinishing());
	}
}
