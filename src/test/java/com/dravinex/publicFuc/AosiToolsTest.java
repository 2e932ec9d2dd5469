/*
 * Robolectric tests of the static helpers in AosiTools, each run after S2Pro has been set up: push
 * registration and its saved token, binding an account, app and device info, network state, the
 * network-error dialogs and the clipboard. Push registration goes through the XGPush classes under
 * stubs, which keep the token in the "tpush" preferences. Tests idle the main looper before they
 * read anything posted there.
 */
package com.dravinex.publicFuc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.dravinex.mobilezt.AppLog;
import com.dravinex.mobilezt.S2Pro;
import com.tencent.android.tpush.XGPushConfig;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AosiToolsTest {
	private S2Pro activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(S2Pro.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchRegistersTheDeviceAndKeepsItsToken() {
		// At launch the token is logged while it is still empty, then registration reports flag 0,
		// the value that a.access$5100 passes to onSuccess.
		assertEquals(List.of("token = ", "registerPush 0"), AppLog.of("AoSi onCreate "));
		String token = XGPushConfig.getToken(activity);
		// The first registration saves a UUID with its dashes removed, so the token is not empty.
		assertFalse(token.isEmpty());

		// A second launch finds the saved "token" preference and reuses it, so the token stays the
		// same.
		Robolectric.buildActivity(S2Pro.class).setup();
		idle();
		assertEquals(token, XGPushConfig.getToken(activity));
	}

	@Test
	public void registerXGPushBindsAnAccountAndRefusesAnEmptyOne() {
		AosiTools.registerXGPush("u1");
		// An empty account fails with "account is empty". A null account would register without
		// binding one, so only "" takes the failure path.
		AosiTools.registerXGPush("");
		idle();
		List<String> logs = AppLog.of("AosiTools");
		assertTrue(logs.contains("register account success"));
		assertTrue(logs.stream().anyMatch(msg -> msg.startsWith("register account failed")));
	}

	@Test
	public void appAndDeviceInfo() {
		assertEquals("com.dravinex.mobilezt", AosiTools.getAppPackageName());
		assertEquals("ht_guest", AosiTools.getHt_Platform_Id());
		// The device id is null until the TelephonyManager shadow has one set.
		assertNull(AosiTools.getDevicedId());
		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
		assertEquals("860000000000001", AosiTools.getDevicedId());
	}

	@Test
	public void networkStateAndStyle() {
		// Robolectric starts with a connected mobile network, and AosiTools must report it as
		// style 3.
		assertTrue(AosiTools.checkNetWorkState());
		assertEquals(3, AosiTools.getNetStyle());
		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// Wi-Fi maps to 2, ethernet to 0 and no active network to 1, when checkNetWorkState also
		// turns false.
		assertEquals(2, AosiTools.getNetStyle());
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(0, AosiTools.getNetStyle());
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(AosiTools.checkNetWorkState());
		assertEquals(1, AosiTools.getNetStyle());
	}

	@Test
	public void networkErrorDialogs() {
		// The four-argument form takes a title, a message and two button labels; its negative
		// button must dismiss without killing the process.
		AosiTools.drawNetWorkError("Network", "Try again later", "Cancel it", "Close");
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Network", shadowOf(dialog).getTitle().toString());
		assertEquals("Try again later", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		// The three-argument form has a single positive button, and pressing it must kill the
		// process.
		AosiTools.drawNetWorkError("No network", "Check it", "Quit");
		idle();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No network", shadowOf(dialog).getTitle().toString());
		assertEquals("Quit", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void clipboardGetsTheTrimmedText() {
		// Spaces on both sides are trimmed before the text reaches the clipboard.
		AosiTools.setClipBoardString("  abc  ");
		idle();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("abc", clipboard.getText().toString());
	}
}
