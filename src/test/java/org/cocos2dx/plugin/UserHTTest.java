/*
 * Robolectric tests of the UserHT plugin, loaded through PluginWrapper after S2Pro is set up,
 * against HTGameProxy, which signs in a guest of this device. They cover init, sign-in and its
 * session, switching accounts, versions, debug mode, the enter-game keys, level changes and gift
 * codes. Results show up as "UserWrapper" lines, each the plugin class, a code and a message, and
 * as the lines HTGameProxy logs.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dravinex.mobilezt.AppLog;
import com.dravinex.mobilezt.S2Pro;
import com.heitao.api.HTGameProxy;
import com.heitao.model.HTError;

import java.util.Hashtable;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserHTTest {
	private InterfaceUser plugin;

	@Before
	public void startGame() {
		Robolectric.buildActivity(S2Pro.class).setup();
		plugin = (InterfaceUser) PluginWrapper.initPlugin("org.cocos2dx.plugin.UserHT");
	}

	@Test
	public void configDeveloperInfoReportsInit() {
		plugin.configDeveloperInfo(new Hashtable<>());
		assertEquals(List.of("org.cocos2dx.plugin.UserHT 3 init success"), AppLog.of("UserWrapper"));
	}

	@Test
	public void loginSignsInOnceAndGivesThatUsersSession() {
		// Before anyone signs in, the session, token and platform are all "" and not null.
		assertEquals("", plugin.getSessionID());
		assertEquals("", plugin.getAccessToken());
		assertEquals("", plugin.getPlatformHT());

		plugin.login();
		String session = plugin.getSessionID();
		// The session is HTGameProxy's user id, the saved device UUID followed by "-" and a guest
		// counter.
		assertEquals(UserHT.user.userId, session);
		assertEquals(UserHT.user.token, plugin.getAccessToken());
		assertEquals("guest", plugin.getPlatformHT());
		assertFalse(session.isEmpty() || plugin.getAccessToken().isEmpty());

		// A second login must not sign in again: the session stays the same and only one "login
		// succeed" is logged.
		plugin.login();
		assertEquals(session, plugin.getSessionID());
		assertEquals(List.of("org.cocos2dx.plugin.UserHT 0 login succeed"), AppLog.of("UserWrapper"));
	}

	@Test
	public void changeUserReportsTheSwitchAndItsFailure() {
		plugin.login();
		String first = plugin.getSessionID();
		// doSwitchAccount signs in the next guest, whose counter is one higher, and calls back 20
		// and then 10. That gives "2 switch user" followed by a second "0 login succeed".
		plugin.changeUser();
		assertNotEquals(first, plugin.getSessionID());
		// Callback type 21 with an HTError must be reported as code 1, "switch user failed".
		UserHT.mProxyListener.onCallBack(21, new HTError());
		assertEquals(List.of("org.cocos2dx.plugin.UserHT 0 login succeed", "org.cocos2dx.plugin.UserHT 2 switch user",
				"org.cocos2dx.plugin.UserHT 0 login succeed",
				"org.cocos2dx.plugin.UserHT 1 switch user failed"), AppLog.of("UserWrapper"));
	}

	@Test
	public void versionsAndDebugModeGoThroughTheSdk() {
		// HTGameProxy returns fixed strings here, so both the SDK and channel versions can be
		// compared directly.
		assertEquals(HTGameProxy.getSDKVersion(), plugin.getSDKVersion());
		assertEquals(HTGameProxy.getChannelSDKVersion(), plugin.getPluginVersion());
		plugin.setDebugMode(true);
		assertTrue(AppLog.of("HTGameProxy").contains("setDebugEnable true"));
	}

	@Test
	public void enterGameRenamesTheKeysAndLevelIsHandedOn() {
		Hashtable<String, String> param = new Hashtable<>();
		String[] keys = {"serverID", "serverName", "userID", "userName", "userLv", "isNewRole", "balance", "party", "VIPLv"};
		for (String key : keys) {
			param.put(key, key + "-value");
		}
		plugin.onEnterGame(param);
		plugin.onGameLevelChanged(12);

		List<String> sdk = AppLog.of("HTGameProxy");
		// HTGameProxy logs the params map's toString, so every renamed key shows up as key=value
		// in that one line.
		String entered = sdk.stream().filter(msg -> msg.startsWith("onEnterGame")).findFirst().get();
		// The SDK keys line up by position with keys: serverID becomes cp_server_id, and so on
		// through VIPLv, which becomes vip_level.
		String[] sdkKeys = {"cp_server_id", "cp_server_name", "role_id", "role_name", "role_level", "is_new_role",
				"user_balance", "user_party", "vip_level"};
		for (int i = 0; i < keys.length; i++) {
			assertTrue(entered, entered.contains(sdkKeys[i] + "=" + keys[i] + "-value"));
		}
		assertTrue(sdk.contains("onGameLevelChanged 12"));
	}

	@Test
	public void giftCodeIsSentOnlyWhenThereIsOne() {
		UserHT.useGiftCode("ABC");
		// A null code must send nothing, so exactly one doSendData line, for ABC, is expected.
		UserHT.useGiftCode(null);
		assertEquals(List.of("doSendData gamegiftuse {cardno=ABC}"),
				AppLog.of("HTGameProxy").stream().filter(msg -> msg.startsWith("doSendData")).collect(Collectors.toList()));
	}
}
