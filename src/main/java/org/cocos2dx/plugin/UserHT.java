/*
 * Adapts the HTGameProxy account SDK to the plugin's InterfaceUser calls. The constructor fills
 * the static appctx and m_ub. The static mProxyListener needs both to report SDK callbacks through
 * UserWrapper.onActionResult: callback 10 stores the HTUser and reports login, 20 and 21 report
 * account switching, 40 exits at once and 41 asks first. The session, token and platform getters
 * read the stored user only while HTGameProxy reports a login. So the constructor must run before
 * any callback, and callback 10 before those getters.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.heitao.api.HTGameProxy;
import com.heitao.listener.HTProxyListener;
import com.heitao.model.HTAppUpdateInfo;
import com.heitao.model.HTBaseEntity;
import com.heitao.model.HTError;
import com.heitao.model.HTGameInfo;
import com.heitao.model.HTUser;
import com.heitao.model.HTWXBindInfo;
import com.dravinex.mobilezt.S2Pro;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class UserHT implements InterfaceUser{
	public static HTGameInfo gameinfo = null;
	public static Activity appctx = null;
	public static UserHT m_ub = null;
	public static HTUser user = null;
	
	UserHT(Context pContext)
	{
		// The cast throws ClassCastException for a non-Activity context. The activity is needed
		// later for the exit dialog and the reflective confirmExit call.
		appctx = (Activity)pContext;
		m_ub = this;
	}
	
	@Override
	public void configDeveloperInfo(
			Hashtable<String, String> cpInfo) {
		// Reports code 3 at once without reading cpInfo.
		UserWrapper.onActionResult(this, 3 ,
				"init success");
	}
	
	//ht api listener
	public static HTProxyListener mProxyListener = new HTProxyListener()
	{

		@Override
		public void onCallBack(int callBackType, HTBaseEntity obj)
		{
			// Codes 11, 31, 50, 60 and any unlisted code only cast the entity, or do nothing, and
			// report nothing.
			switch(callBackType)
			{
			case 11:
			{
				HTError errorinfo = (HTError)obj;
				break;
			}
			case 21:
			{
				HTError errorinfo = (HTError)obj;
				//failed
				UserWrapper.onActionResult(m_ub, 1 ,
						"switch user failed");
				break;
			}
			case 20:
			{
				//success
				UserWrapper.onActionResult(m_ub, 2 ,
						"switch user");
				break;
			}
			case 50:
			{
				HTAppUpdateInfo cpaui = (HTAppUpdateInfo)obj;
				break;
			}
			case 31:
			{
				HTError errorinfo = (HTError)obj;
				break;
			}
				
			case 10:
			{
				// Kept in a static field so getSessionID, getAccessToken and getPlatformHT can
				// read userId, token and platformId later.
				user = (HTUser)obj;
				//success accountinfo
				UserWrapper.onActionResult(m_ub, 0 ,
						"login succeed");
				break;
			}
				
			case 60:
			{
				HTWXBindInfo wbi = (HTWXBindInfo)obj;
				break;
			}
				
			case 40:
			{
				// The SDK-driven exit has no prompt. It confirms to the SDK, reports code 6, then
				// calls S2Pro's confirmExit(0).
				HTGameProxy.onConfirmExit();
				UserWrapper.onActionResult(m_ub, 6 ,
						"third exit");
				 S2Pro.getInstance().confirmExit(0);
				break;
			}
			case 41:
			{
				// The exit path runs only from the positive button. The negative button just logs.
				new AlertDialog.Builder(appctx).setTitle("傲世九重天")//标题
				.setMessage("确定退出游戏 ?")//提示消息
				.setPositiveButton("确定", new DialogInterface.OnClickListener() { //响应事件
							@Override
							public void onClick(DialogInterface dialog, int which) 
							{	
								HTGameProxy.onConfirmExit();
								UserWrapper.onActionResult(m_ub, 6 ,
										"cunstom exit");
								try {
									// call the activity's confirmExit(0) by reflection
									Method[] methlist = appctx.getClass().getDeclaredMethods();
									for ( int i = 0; i < methlist.length; i++)
									{
										if (methlist[i].getName().equals("confirmExit"))
									     {
											Object[] arguments = new Object[]{0}; 
									        methlist[i].invoke(appctx, arguments); 
									     }
									}
								} catch (Exception e) { }
								
							}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() { //响应事件
					@Override
					public void onClick(DialogInterface dialog, int which) {
						 Log.d("S2Pro:onKeyDown", "cancel");
					}
				}).show();
				break;
			}
				
			default:
				break;
			}
		}
	};
	
	@Override
	public void login() {
		Log.d("baidu user", "User begin login");
		// When already logged in, doLogin is skipped, so no login callback or code 0 follows.
		if(!isLogined())
		{
			HTGameProxy.doLogin();
		}	
	}

	@Override
	public void logout() {
	}

	@Override
	public boolean isLogined() {
		return HTGameProxy.isLogined(false); 
	}

	@Override
	public void changeUser() {
		HTGameProxy.doSwitchAccount();
	}

	@Override
	public String getSessionID() {
		// Assumes callback 10 has set user whenever the SDK reports a login. Otherwise user is
		// null here.
		return isLogined() ? user.userId
				: "";
	}

	@Override
	public void setDebugMode(boolean debug) {	
		HTGameProxy.setDebugEnable(debug);
	}

	@Override
	public String getSDKVersion() {
		return HTGameProxy.getSDKVersion();
	}

	@Override
	public String getPluginVersion() {
		return HTGameProxy.getChannelSDKVersion();
	}

	@Override
	public void showFloatButton(boolean isAlwaysShow) 
	{
	}

	@Override
	public void setExtendData(Hashtable<String, String> param) 
	{
	}

	@Override
	public String getAccessToken() 
	{	
	  return isLogined() ? user.token
		: "";
	}

	@Override
	public void onEnterGame(Hashtable<String, String> param) {
		
		// Renames plugin keys to SDK keys, for example serverID to cp_server_id and VIPLv to
		// vip_level. A key missing from param is stored as a null value.
		Map<String, String> parsMap = new HashMap<String, String>();
		parsMap.put("cp_server_id", param.get("serverID"));
		parsMap.put("cp_server_name", param.get("serverName"));
		parsMap.put("role_id", param.get("userID"));
		parsMap.put("role_name", param.get("userName"));
		parsMap.put("role_level", param.get("userLv"));
		parsMap.put("is_new_role",param.get("isNewRole"));
		parsMap.put("user_balance", param.get("balance"));
		parsMap.put("user_party", param.get("party"));
		parsMap.put("vip_level", param.get("VIPLv"));
		HTGameProxy.onEnterGame(parsMap);
		
	}

	@Override
	public void onGameLevelChanged(int lv) {
		HTGameProxy.onGameLevelChanged(lv);
	}
	
	public static void useGiftCode(String param)
	{
		// A null code sends nothing. An empty string is still sent as cardno with the gamegiftuse
		// request.
		if (param !=null)
		{
			Map<String, String> arg =  new HashMap<String, String>();
			arg.put("cardno", param);
			HTGameProxy.doSendData("gamegiftuse", arg );
		}
			
	}
	
	@Override
	public String getPlatformHT( ) {
		return isLogined() ? user.platformId
				: "";
	}
}
