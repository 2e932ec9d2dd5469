/*
 * Robolectric tests of VoiceTools running on the GVoice under stubs, which records silence and
 * keeps a folder as the voice server. Recording, upload, speech-to-text, download, playback and
 * clearing are checked through the "Game" log lines, each a result code, a space and its text.
 * game() idles the main looper first, so lines posted there are counted too.
 */
package com.dravinex.publicFuc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravinex.mobilezt.AppLog;
import com.dravinex.mobilezt.S2Pro;
import com.giant.sdk.gcloud.voice.GVoice;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoiceToolsTest {
	private S2Pro activity;

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(S2Pro.class).setup().get();
		VoiceTools.isInit = false; // a new process: the SDK is set up again
		VoiceTools.initSDK();
	}

	/** What the native game got. */
	private static List<String> game() {
		shadowOf(Looper.getMainLooper()).idle();
		return AppLog.of("Game");
	}

	/** Records for a second and sends it; gives the voice server's id of it. */
	private static String recordAndSend() {
		VoiceTools.startRecord();
		// One second of looper time moves SystemClock.uptimeMillis, which GVoice uses to time the
		// recording, so the file gets 8000 bytes and passes any minimum length.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		VoiceTools.stopRecordAndSend();
		List<String> game = game();
		String last = game.get(game.size() - 1);
		// A successful send ends in "2000", the 36-character UUID that the upload gave as the
		// server id, and empty words, because silence converts to "".
		assertTrue(last, last.matches("2000 [0-9a-f-]{36} "));
		return last.split(" ")[1];
	}

	private File voiceDir() {
		return new File(activity.getFilesDir(), "gvoice");
	}

	@Test
	public void initSDKSetsUpOnce() {
		GVoice gvoice = VoiceTools.m_gvoice;
		assertTrue(VoiceTools.isInit);
		VoiceTools.initSDK();
		assertSame(gvoice, VoiceTools.m_gvoice);
	}

	@Test
	public void recordingIsUploadedAndConvertedUnlessTooShort() {
		recordAndSend();
		VoiceTools.startRecord();
		VoiceTools.stopRecordAndSend();
		// Without idling the recording lasts 0 s, below the minimum, so it fails with 1001. Index
		// 0 holds the 2000 line of the first recording.
		assertEquals("1001  ", game().get(1));
	}

	@Test
	public void downloadPlayAndConvertReachTheGame() throws IOException {
		String id = recordAndSend();
		File voice = new File(activity.getFilesDir(), "voice.amr");
		Files.write(voice.toPath(), new byte[8000]);
		VoiceTools.download(id);
		VoiceTools.download("no-such-id");
		VoiceTools.play(voice.getPath());
		VoiceTools.play(new File(activity.getFilesDir(), "missing.amr").getPath());
		VoiceTools.convertVoice("no-such-id");
		// The expected order is download success 3000, unknown-id failure 3001, playback done
		// 4000, missing-file error 4001 and conversion error 2010 followed by the id. Index 0 is
		// the 2000 line from recordAndSend.
		assertEquals(List.of("3000 成功", "3001 失败", "4000 播放完成", "4001 mediaplayer error", "2010 no-such-id "),
				game().subList(1, 6));
	}

	@Test
	public void wordsHoldingAParenthesisReachTheGameEmpty() {
		// The expected result is that words holding a parenthesis reach the game as "", while "ni
		// hao" passes as it is.
		VoiceTools.convertListener.onSuccess("v1", "(laughs)");
		VoiceTools.convertListener.onSuccess("v2", "ni hao");
		assertEquals(List.of("2000 v1 ", "2000 v2 ni hao"), game());
	}

	@Test
	public void uploadFailureReachesTheGame() {
		VoiceTools.uploadListener.onFailed("voice.amr", "timeout");
		assertEquals(List.of("2001 网炸了"), game());
	}

	@Test
	public void cancelDropsTheRecordingAndClearDeletesTheVoiceFiles() {
		VoiceTools.startRecord();
		VoiceTools.cancleRecord();
		// Cancelling deletes the temp file that startRecord made in gvoice.
		assertEquals(0, voiceDir().list().length);

		VoiceTools.download(recordAndSend());
		// Two files: uploading copies the recording, so it stays in gvoice, and the download adds
		// a copy named by the id.
		assertEquals(2, voiceDir().list().length);
		// Only files in gvoice are deleted, while the server folder keeps its copies.
		VoiceTools.clear();
		assertEquals(0, voiceDir().list().length);
	}
}
