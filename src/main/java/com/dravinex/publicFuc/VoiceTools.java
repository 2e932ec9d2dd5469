/*
 * Connects a GVoice voice-message SDK to native game code. The static methods record, download,
 * play and convert voice files, and the listeners registered in initSDK report each outcome to two
 * native methods, always posted through PluginWrapper.runOnMainThread. A recording moves through a
 * chain: stopRecord, then an upload in recordListener.onStop, then conversion in
 * uploadListener.onSuccess, and the converter result reaches native code with code 2000 or 2010.
 * init must run before initSDK, and initSDK before any other method, because each action
 * dereferences m_gvoice.
 */
package com.dravinex.publicFuc;

import android.content.Context;
import android.util.Log;

import com.giant.sdk.gcloud.listener.IDownloaderListener;
import com.giant.sdk.gcloud.listener.IUploaderListener;
import com.giant.sdk.gcloud.voice.GVoice;
import com.giant.sdk.gcloud.voice.listener.IConverterListener;
import com.giant.sdk.gcloud.voice.listener.IPlayerListener;
import com.giant.sdk.gcloud.voice.listener.IRecorderListener;

import org.cocos2dx.plugin.PluginWrapper;

public class VoiceTools {
	public static Context m_context = null;
	public static VoiceTools s_instance;
	public static GVoice m_gvoice = null;
	/**
	 * Holds whatever initialize returned, so a failed initialize leaves it false and the next
	 * initSDK call creates a new GVoice and tries again.
	 */
	public static boolean isInit = false;

	VoiceTools() {
	}
	
	public static void init(Context dc) {
		m_context = dc;
		s_instance = new VoiceTools();
	}
	
	/**
	 * Defers the native call to PluginWrapper's main-thread queue; type and vid are captured by
	 * the anonymous Runnable.
	 */
	public static void CallJNICommon(int type,String vid)
	{
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				fuck(type,vid);
			}
		});
	}
	
	/**
	 * Implemented in native code; receives a status code and a string from the listeners below.
	 */
	public static native void fuck(int code, String filename);
	
	public static void CallJNIConvert(int type,String vid,String words)
	{
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				fuckChina(type,vid,words);
			}
		});
	}
	public static native void fuckChina(int code, String file,String words);
	
	public static void initSDK() {
		String gameId = "ztmobile";
		String gameAppVersion = "first";

		// Makes repeat calls do nothing once initialize has succeeded; the settings and listeners
		// below are applied even when initialize returned false.
		if (isInit == false) {
			m_gvoice = new GVoice();
			isInit = m_gvoice
					.initialize(m_context, 100, 100, 0L, gameId, gameAppVersion);
			m_gvoice.setLogDebug(true);
			m_gvoice.enableVoiceToWord("YOUR_VOICE_TO_WORD_APP_ID");
			m_gvoice.setVoiceLanguage("zh_cn");
			m_gvoice.setRecordMaxTime(40f);
			m_gvoice.setRecordMinTime(0.5F);

			m_gvoice.setPlayerListener(playerListener);
			m_gvoice.setRecorderListener(recordListener);
			m_gvoice.setUploaderListener(uploadListener);
			m_gvoice.setDownloaderListener(downloadListener);
			m_gvoice.setConverterListener(convertListener);
		}
	}
	
	public static void startRecord() {
		m_gvoice.startRecord();
	}
	public static void cancleRecord() {
		m_gvoice.cancelRecord();
	}
	/**
	 * Nothing is sent here directly: recordListener.onStop uploads the file, and a successful
	 * upload then starts conversion.
	 */
	public static void stopRecordAndSend() {
		m_gvoice.stopRecord();
	}
	public static void cancleUpload() {
		
	}

	public static void download(String voiceID) {
		m_gvoice.downloadFile(voiceID);
	}
	
	public static void cancleDownload() {
		
	}

	public static void play(String voice) {
		// Volume is set back to full before every playback.
		m_gvoice.setPlayVolume(1.0F);
		m_gvoice.playVoice(voice);
	}

	public static void stopPlay() {
		
	}
	
	public static void clear() {
		m_gvoice.clearAllAudioFile();
	}

	public static void convertVoice(String voiceID) {
		m_gvoice.convertVoiceToWords(voiceID);
	}
	
	static IRecorderListener recordListener = new IRecorderListener(){
        @Override
        public void onTimeRemain(float timeRemain) {
                Log.d("VoiceTools","距离最大录音时间剩余" + timeRemain + "秒");

        }
        @Override
        public void onTimeUp() {
                Log.d("VoiceTools","录音超时");
        }
        @Override
        public void onStart() {
                Log.d("VoiceTools","开始录音");

        }
        @Override
        public void onStop(float recordTime, String file) {
                Log.d("VoiceTools", "录音结束," + "录音总时间:" + recordTime + " file: " + file);
                // Every finished recording is uploaded automatically with the file path the SDK
                // reports.
                m_gvoice.uploadFile(file);
        }
        @Override
        public void onError(String errorMsg) {

        		// A recording error reaches native code as code 1001 with a one-space string.
        		CallJNICommon(1001," ");
                Log.d("VoiceTools",errorMsg);
        }
        @Override
        public void onVolume(double volume) {
                Log.d("VoiceTools","录音振幅声音大小：" + volume);
        }
	};
	
	static IUploaderListener uploadListener = new IUploaderListener(){
        public void onSuccess(String file, String url) {
                Log.d("VoiceTools","file：" + file + " url: " + url);
                // Conversion is started with the upload URL rather than the local file path.
                m_gvoice.convertVoiceToWords(url);
        }
        public void onFailed(String file, String error) {
        	Log.d("VoiceTools","s：" + file + " s1: " + error);
        	CallJNICommon(2001,"网炸了");
        }
	};
	
	static IDownloaderListener downloadListener = new IDownloaderListener(){
        public void onSuccess(String file, String filePath) {
                Log.d("VoiceTools","download s " + file + " s1 " + filePath);
        		// Download success sends 3000 and failure 3001; the downloaded path itself is only
        		// logged.
        		CallJNICommon(3000,"成功");
        }
        public void onFailed(String file, String error) {
                Log.d("VoiceTools","download onFailed s " + file + " s1 " + error);
        		CallJNICommon(3001,"失败");
        }
	};
	/**
	 * 播放器回调
	 */
	static IPlayerListener playerListener = new IPlayerListener(){
        @Override
        public void onError(String errorMsg) {
                Log.d("VoiceTools","mediaplayer error "+errorMsg);
        		CallJNICommon(4001,"mediaplayer error");
    
        }
        @Override
        public void onStart() {
                Log.d("VoiceTools","play onStart");
        }
        @Override
        public void onPause() {
                Log.d("VoiceTools","play onPause");
        }
        @Override
        public void onResume() {
                Log.d("VoiceTools","play onResume");
        }
        @Override
        public void onStop() {
                Log.d("VoiceTools","play onStop");
        }
        @Override
        public void onCompleted() {
                Log.d("VoiceTools","playCallBack onCompleted");
        		// Only completion (4000) and errors (4001) reach native code; start, pause, resume
        		// and stop only log.
        		CallJNICommon(4000,"播放完成");

        }

	};
	/**
	 * GVoice转文字回调
	 */
	static IConverterListener convertListener = new IConverterListener(){
        public void onSuccess(String file, String json) {
                Log.d("VoiceTools","file: " + file + " words: " + json);
                String words = "";
                // The text is passed on only when it contains no "(": for example "ni hao" is sent
                // as it is, while "(x)" becomes an empty string, still with code 2000.
                if(!json.contains("("))
                {
                	words = json;
                }
                CallJNIConvert(2000,file,words);
        }
        public void onError(String file, String error) {
                Log.d("VoiceTools","file: " + file + " error: " + error);
                // A failed conversion sends code 2010 with empty text.
                CallJNIConvert(2010,file,"");
        }
	};
}
