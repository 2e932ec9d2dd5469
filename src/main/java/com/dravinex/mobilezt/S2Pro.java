/*
 * Hosts the Cocos2d-x game as its one Activity. onCreate stores the instance in a static field and
 * sets up the plugin bridge, a full wake lock, analytics, crash reporting, the helper tools, push
 * registration and the HTGameProxy SDK, then lays a splash image over the game that hides itself
 * after three seconds. Every lifecycle callback is passed on to HTGameProxy, after the superclass
 * call except in onActivityResult and onDestroy. onResume and onPause acquire and release the same
 * wake lock, so the screen is held on only while the activity is in the foreground.
 */
package com.dravinex.mobilezt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.heitao.api.HTGameProxy;
import com.heitao.model.HTGameInfo;
import com.dravinex.publicFuc.AosiTools;
import com.dravinex.publicFuc.VoiceTools;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.game.UMGameAgent;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.plugin.PluginWrapper;
import org.cocos2dx.plugin.UserHT;

public class S2Pro extends Cocos2dxActivity{
	/**
	 * Returns the instance stored by onCreate, so it returns null until the first onCreate has
	 * run.
	 */
	public static S2Pro getInstance()
	{
		return mainActivityInstance;
	}
	
	/**
	 * Looks up a resource id by type and name in this app's own package at runtime; getIdentifier
	 * returns 0 when no resource matches.
	 */
	private int getResourceId(String type, String res_name)
	{
		String packageName = getPackageName();
		return getResources().getIdentifier(res_name, type, packageName);
	}
	
	/**
	 * Assigned in onCreate and never cleared by this class, so after onDestroy it still points at
	 * the last activity created.
	 */
	public static S2Pro mainActivityInstance = null;
	PowerManager powerManager = null;
	/**
	 * Created once in onCreate; each release in onPause balances one acquire in onResume, so the
	 * two calls must stay paired.
	 */
	PowerManager.WakeLock wakeLock = null;
	
	protected void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		// Assigned right after super.onCreate, so getInstance works for everything started later
		// in this method.
		mainActivityInstance = this;
		PluginWrapper.init(this);
		PluginWrapper.setGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());
		powerManager = (PowerManager) this.getSystemService(
				Context.POWER_SERVICE);
		wakeLock = this.powerManager.newWakeLock(
				PowerManager.FULL_WAKE_LOCK, "My Lock");
		
		UMGameAgent.setDebugMode(true);
		UMGameAgent.init(this);
		
		//获取手机的设备IMEI号，并进行初始化
		TelephonyManager tm=(TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
		m_deviceId = tm.getDeviceId();
		Log.d("onCreate ", "m_deviceId = "+m_deviceId);
		// getDeviceId can return null, and null is replaced with an empty string, so after
		// onCreate m_deviceId is never null.
		if( m_deviceId == null ){
			m_deviceId = "";
		}
		
		ZTMP3.registerContext(this);
		
		//bugly
		CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
		
		//初始化个人版tools
		AosiTools.init(this);
		
		// AosiTools and VoiceTools only store the context here; VoiceTools.initSDK must still run
		// before any recording or playback call, because m_gvoice stays null until then.
		VoiceTools.init(this);
		
    	//注册信鸽
        Context context = getApplicationContext();
        XGPushManager.registerPush(context, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("AoSi onCreate ", "registerPush " + flag);
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("AoSi onCreate ", "registerPush " + errCode + "aaaa  " + msg);
            }
        });
        String token = XGPushConfig.getToken(this);
        Log.d("AoSi onCreate ", "token = " +token);

		/** 设置主acitvity为横屏 */
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		
		
		//游戏信息
		UserHT.gameinfo = new HTGameInfo();
		/**
		 * 游戏名称
		 */
		UserHT.gameinfo.name = "\u50b2\u4e16\u4e5d\u91cd\u5929";
		
		/**
		 * 游戏简称
		 */
		UserHT.gameinfo.shortName = "asjct";
		
		/**
		 * 游戏方向：横屏
		 */
		UserHT.gameinfo.direction = HTGameInfo.HTDirection.Landscape;
		
		/**
		 * 在此初始化SDK
		 */
		HTGameProxy.init(this, UserHT.gameinfo,
				UserHT.mProxyListener);
		
		HTGameProxy.setDebugEnable(false);
		HTGameProxy.setLogEnable(false);
		
		// HTGameProxy.onCreate is forwarded only after init has received the game info filled in
		// above.
		HTGameProxy.onCreate(this);
		
		//显示splash图片，3秒后隐藏
		InputStream is = null;
		try {
			is = this.getAssets().open("ht_splash.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// If the asset cannot be opened, the IOException is printed and the splash step is
		// skipped, but the game still starts.
		if (is != null) {
			Bitmap bm = BitmapFactory.decodeStream(is);
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			final ImageView imageView = new ImageView(this);
			imageView.setImageBitmap(bm);
			
			// Added over the GL view with the window's own layout params so it covers the window;
			// FIT_XY stretches the bitmap to fill it without keeping its aspect ratio.
			this.addContentView(imageView, this.getWindow().getAttributes());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			
			
			// The Handler is created on the UI thread here, so the hide runs there 3000 ms later;
			// GONE hides the view but leaves it in the view hierarchy.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					imageView.setVisibility(View.GONE);
				}
			}, 3000);
		}
	}
	
	//配置变更处理
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		HTGameProxy.onConfigurationChanged(newConfig);
	}
	
	//当前窗口获得焦点
	public void onWindowFocusChanged (boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		HTGameProxy.onWindowFocusChanged(hasFocus);
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		return super.onCreateView();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The plugin wrapper sees the result first, then the superclass, then HTGameProxy.
		PluginWrapper.onActivityResult(requestCode, resultCode, data);
		
		super.onActivityResult(requestCode, resultCode, data);
		HTGameProxy.onActivityResult(requestCode, resultCode, data);
	}
	
	public void onResume()
	{
		Log.d("S2Pro work:", "onResume");
		super.onResume();
		// Paired with the release in onPause.
		this.wakeLock.acquire();
		UMGameAgent.onResume(this);
		
		HTGameProxy.onResume();
	}
	 
	public void onPause()
	{
		Log.d("S2Pro work:", "onPause");
		this.wakeLock.release();
		super.onPause();
		UMGameAgent.onPause(this);
		
		HTGameProxy.onPause();
	}

	
	protected void onStop() {
		super.onStop();
			
		HTGameProxy.onStop();
	}
	
	protected void onStart() {
		super.onStart();
		
		HTGameProxy.onStart();
	}
	
	protected void onRestart() {
		super.onRestart();
		
		HTGameProxy.onRestart();
	}
	
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		HTGameProxy.onNewIntent(intent);
	}

	
	protected void onDestroy() {
		// Plugins are torn down before the superclass, and HTGameProxy after it.
		PluginWrapper.onDestroy();
		super.onDestroy();
		HTGameProxy.onDestroy();
	}



	
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d("S2Pro:onKeyDown","start");
		// Only the back key is acted on, by handing exit to HTGameProxy; every key, back included,
		// returns false and so is reported as not handled.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			HTGameProxy.doExit();
		}
		return false;
	}
	/**
	 * Finishes the activity, then kills its own process and exits the VM, so callers cannot count
	 * on it returning.
	 */
	public void confirmExit(int type){
	    finish();
	    android.os.Process.killProcess(android.os.Process.myPid());
	    System.exit(0);
	    Log.d("S2Pro:onKeyDown","exit");
	}
	
    /**
     * Written in onCreate and holds an empty string, never null, once onCreate has run.
     */
    public static String m_deviceId;
}
