/*
 * Static helpers that share one stored context: init saves it and creates a Handler, and the other
 * methods use that context to read package metadata, the device id and the network state, to bind
 * an XG push account, to show exit dialogs and to set the clipboard. The dialog and clipboard
 * methods first copy their arguments into static fields and then post a Runnable through
 * runOnMainThread. Each dialog shows its own call's arguments; the clipboard Runnable reads its
 * field when it runs, so the latest string set is the one copied. init must come first, since every
 * other method dereferences m_context.
 */
package com.dravinex.publicFuc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

public class AosiTools {
	/**
	 * Set by init and used both for system services and as the dialogs' context; S2Pro passes
	 * itself, an Activity, which AlertDialog needs in order to show.
	 */
	private static Context m_context = null;
	//配置
	private static String m_appName = "";
	
	//mainthread
	protected static Handler sMainThreadHandler = null;
	
	//对话框
    private static String  dialogTitle = "";
    /**
     * These fields are shared by both drawNetWorkError overloads; the posted Runnable shows the
     * call's own arguments.
     */
    private static String  dialogMessage = "";
    private static String  dialogSureText = "";
    private static String  dialogCancelText = "";
    
    //cp剪贴板
    private static String  clipBoardstr;
    public static void init(Context dc){
    	m_context = dc;
    	// The handler is made only once; a later init replaces the context but keeps the first
    	// handler.
    	if(sMainThreadHandler == null){
    		sMainThreadHandler = new Handler();
    	}
    }
    
    public static String getAppPackageName(){
    	// Also stores the name in m_appName before returning it.
    	m_appName = m_context.getPackageName();
    	Log.d("AosiTools",  "the package anme is:" + m_appName );
    	return m_appName;
    }
    
    public static String getHt_Platform_Id(){
    	String platformId = "";
		try {
			ApplicationInfo appInfo = m_context.getPackageManager()
					.getApplicationInfo(m_context.getPackageName(), PackageManager.GET_META_DATA);

			Object ht_platformId = appInfo.metaData.get("HT_PLATFORM_ID");
			// ht_platformId is typed Object, so String.valueOf turns a missing key into the text
			// "null"; a failed package lookup instead leaves the empty string.
			platformId = String.valueOf(ht_platformId);
			
			Log.d("AosiTools",  "getHt_Platform_Id:" + platformId );
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return platformId;
    }
    
	public static String getDevicedId(){
		Log.d("AosiTools",  "getDevicedId" );
		TelephonyManager tm = (TelephonyManager) m_context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Can return null and, unlike S2Pro.m_deviceId, is passed on unchanged, so callers may
		// receive null.
		String deviceId = tm.getDeviceId(); 
		Log.d("AosiTools",  "getDevicedId = " + deviceId );
		return deviceId;
	}
	
	public static void registerXGPush(String userID){
		Log.d("AosiTools",  "registerXGPush userId:" + userID );
		// Binds push registration to the given account id; success or failure is only logged.
		XGPushManager.registerPush(m_context, userID, new XGIOperateCallback() {
			@Override
			public void onSuccess(Object data, int flag) {
				Log.d("AosiTools",  "register account success" );
			}
			@Override
			public void onFail(Object data, int errCode, String msg) {
				Log.d("AosiTools",  "register account failed,error_code:"+errCode+"error_msg:"+msg );
			}
		});
	}
	
	public static boolean checkNetWorkState()
	{ 
		Log.d("AosiTools",  "checkNetWorkState" );
        boolean flag = false;    
        ConnectivityManager cwjManager = (ConnectivityManager) AosiTools.m_context.getSystemService(Context.CONNECTIVITY_SERVICE);    
        NetworkInfo info = cwjManager.getActiveNetworkInfo();    
        // Returns true only when an active network exists and reports itself available; no active
        // network gives false.
        if (info != null && info.isAvailable())   {
            flag = true;    
        }else{
            flag = false;    
        }
        return flag;  
    } 
    //无网络 = 1;
    //WIFI  = 2;
    //移动网络 =  3;
    //其他 = 0;
    public static int getNetStyle()
    {    
        // Example: an Ethernet connection matches neither Wi-Fi nor mobile and returns 0, while a
        // null active network returns 1 before the type is read.
        int netType = 0;   
        ConnectivityManager connMgr = (ConnectivityManager) AosiTools.m_context.getSystemService(Context.CONNECTIVITY_SERVICE);    
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();  
        if (networkInfo == null) {    
            return 1;     
        }  
        int nType = networkInfo.getType();  
        if (nType == ConnectivityManager.TYPE_WIFI)    
        {    
            netType = 2;     
        }      
        else if (nType == ConnectivityManager.TYPE_MOBILE)    
        {  
            netType = 3;     
        }  
        return netType;    
    }
    public static void drawNetWorkError(final String title,final String message,final String sureText){
    	Log.d("AosiTools",  "drawNetWorkError" );
		dialogTitle = title;
		dialogMessage = message;
		dialogSureText = sureText;
	    // The dialog is built inside a Runnable because it must be created on the UI thread; its
	    // only button kills the process without finishing the activity.
	    Runnable showDialog = new Runnable() 
    	{
			@Override
			public void run()
			{
				new AlertDialog.Builder(AosiTools.m_context)
					    .setTitle(title)
					    .setMessage(message)
					    .setPositiveButton(sureText,
					            new DialogInterface.OnClickListener() {
					                public void onClick(DialogInterface dialog,
					                        int which) {
					                    android.os.Process.killProcess(android.os.Process.myPid());
					                    Log.d("S2Pro:onKeyDown","exit");
					                }
					            })
					    .show();
			}
		};
		runOnMainThread(showDialog);
    }
    /**
     * Same as the three-argument overload, plus a negative button that only logs, after which the
     * dialog is dismissed.
     */
    public static void drawNetWorkError(final String title,final String message,final String sureText,final String cancelText){
		dialogTitle = title;
		dialogMessage = message;
		dialogSureText = sureText;
		dialogCancelText = cancelText;
	    Runnable showDialog = new Runnable() 
    	{
			@Override
			public void run()
			{
				new AlertDialog.Builder(AosiTools.m_context)
				    .setTitle(title)
				    .setMessage(message)
				    .setPositiveButton(sureText,
				            new DialogInterface.OnClickListener() {
				                public void onClick(DialogInterface dialog,
				                        int which) {
				                    android.os.Process.killProcess(android.os.Process.myPid());
				                    Log.d("S2Pro:onKeyDown","exit");
				                }
				            }).setNegativeButton(cancelText,
				                    new DialogInterface.OnClickListener() {
				                        public void onClick(DialogInterface dialog,
				                                int which) {
				                        	Log.d("S2Pro:onKeyDown","cancel");
				                        }
				                    }).show();
				    
			}
		};
		runOnMainThread(showDialog);
    }
    /**
     * Prefers the Handler from init and falls back to Activity.runOnUiThread only when there is no
     * handler and the context is an Activity. Before init both are null, so the Runnable is
     * dropped.
     */
    public static void runOnMainThread(Runnable r) {
		if(sMainThreadHandler != null){
			sMainThreadHandler.post(r);
		}else{
			 if (null != m_context && m_context instanceof Activity) {
				 	Activity act = (Activity)m_context;
					act.runOnUiThread(r);
			 }
		}
	}
    public static void setClipBoardString(String str){
    	clipBoardstr = str;
	    Runnable copyText = new Runnable(){
			@Override
			public void run(){
				ClipboardManager cmb = (ClipboardManager) m_context.getSystemService(Context.CLIPBOARD_SERVICE); 
				// The string is trimmed when the Runnable runs, so it is the latest value set
				// through clipBoardstr that gets copied.
				cmb.setText(clipBoardstr.trim());
			}
			
		};
		runOnMainThread(copyText);
    }
}
