/*
 * Stand-in for the voice-message SDK. Its microphone and speaker are devices and its upload,
 * download and speech-to-text a server, none of which is here: a recording is silence written to
 * a file, the voice server is a folder beside the app's voice files, and playback only checks the
 * file. The listeners are called at once, from what happened to the files.
 */
package com.giant.sdk.gcloud.voice;

import android.content.Context;
import android.os.SystemClock;

import com.giant.sdk.gcloud.listener.IDownloaderListener;
import com.giant.sdk.gcloud.listener.IUploaderListener;
import com.giant.sdk.gcloud.voice.listener.IConverterListener;
import com.giant.sdk.gcloud.voice.listener.IPlayerListener;
import com.giant.sdk.gcloud.voice.listener.IRecorderListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

/**
 * Keeps one voice session's settings, listeners and at most one recording in progress, and reports
 * results through the listener set for each action. initialize must run first, because recording,
 * upload, download, conversion and clearing all work in the gvoice and gvoice_server folders it
 * creates under the app's files directory. An upload copies a file into the server folder under a
 * random UUID, and download and conversion then look the file up by that id.
 */
public class GVoice {
	/** 8 kHz, 8-bit silence. */
	private static final int BYTES_PER_SECOND = 8000;

	private File mVoiceDir;
	private File mServerDir;
	private boolean mLogDebug;
	private String mVoiceToWordAppId;
	private String mLanguage;
	private float mRecordMaxTime;
	private float mRecordMinTime;
	private float mPlayVolume = 1.0F;

	private IPlayerListener mPlayerListener;
	private IRecorderListener mRecorderListener;
	private IUploaderListener mUploaderListener;
	private IDownloaderListener mDownloaderListener;
	private IConverterListener mConverterListener;

	private File mRecording;
	private long mRecordStart;

	public boolean initialize(Context context, int arg0, int arg1, long arg2, String gameId, String gameAppVersion) {
		mVoiceDir = new File(context.getFilesDir(), "gvoice");
		mServerDir = new File(context.getFilesDir(), "gvoice_server");
		mVoiceDir.mkdirs();
		mServerDir.mkdirs();
		return mVoiceDir.isDirectory() && mServerDir.isDirectory();
	}

	public void setLogDebug(boolean logDebug) {
		mLogDebug = logDebug;
	}

	public void enableVoiceToWord(String appId) {
		mVoiceToWordAppId = appId;
	}

	public void setVoiceLanguage(String language) {
		mLanguage = language;
	}

	public void setRecordMaxTime(float seconds) {
		mRecordMaxTime = seconds;
	}

	public void setRecordMinTime(float seconds) {
		mRecordMinTime = seconds;
	}

	public void setPlayVolume(float volume) {
		mPlayVolume = volume;
	}

	public void setPlayerListener(IPlayerListener listener) {
		mPlayerListener = listener;
	}

	public void setRecorderListener(IRecorderListener listener) {
		mRecorderListener = listener;
	}

	public void setUploaderListener(IUploaderListener listener) {
		mUploaderListener = listener;
	}

	public void setDownloaderListener(IDownloaderListener listener) {
		mDownloaderListener = listener;
	}

	public void setConverterListener(IConverterListener listener) {
		mConverterListener = listener;
	}

	public void startRecord() {
		try {
			mRecording = File.createTempFile("voice", ".amr", mVoiceDir);
		} catch (IOException e) {
			mRecorderListener.onError(e.toString());
			return;
		}
		mRecordStart = SystemClock.uptimeMillis();
		mRecorderListener.onStart();
	}

	public void stopRecord() {
		File file = mRecording;
		mRecording = null;
		if (file == null) {
			mRecorderListener.onError("not recording");
			return;
		}
		float seconds = (SystemClock.uptimeMillis() - mRecordStart) / 1000F;
		if (seconds < mRecordMinTime) {
			file.delete();
			mRecorderListener.onError("recording shorter than " + mRecordMinTime + " s");
			return;
		}
		try {
			Files.write(file.toPath(), new byte[(int) (seconds * BYTES_PER_SECOND)]);
		} catch (IOException e) {
			file.delete();
			mRecorderListener.onError(e.toString());
			return;
		}
		mRecorderListener.onStop(seconds, file.getPath());
	}

	/** Drops the recording with no callback. */
	public void cancelRecord() {
		if (mRecording != null) {
			mRecording.delete();
			mRecording = null;
		}
	}

	public void uploadFile(String path) {
		String id = UUID.randomUUID().toString();
		try {
			Files.copy(new File(path).toPath(), new File(mServerDir, id).toPath());
		} catch (IOException e) {
			mUploaderListener.onFailed(path, e.toString());
			return;
		}
		mUploaderListener.onSuccess(path, id);
	}

	public void downloadFile(String id) {
		File local = new File(mVoiceDir, id);
		try {
			Files.copy(new File(mServerDir, id).toPath(), local.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			mDownloaderListener.onFailed(id, e.toString());
			return;
		}
		mDownloaderListener.onSuccess(id, local.getPath());
	}

	public void playVoice(String path) {
		if (!new File(path).isFile()) {
			mPlayerListener.onError("no such file: " + path);
			return;
		}
		mPlayerListener.onStart();
		mPlayerListener.onCompleted();
	}

	public void convertVoiceToWords(String id) {
		if (!new File(mServerDir, id).isFile()) {
			mConverterListener.onError(id, "unknown voice id");
			return;
		}
		// Every recording here is silence, whose words are none.
		mConverterListener.onSuccess(id, "");
	}

	public void clearAllAudioFile() {
		for (File file : mVoiceDir.listFiles()) {
			file.delete();
		}
	}
}
