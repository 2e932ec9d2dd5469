package com.unionpay.mobile.android.pro.pboc.engine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravinex.mobilezt.AppLog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each of c, d, e and f is built on a b. Calling a() on all four must mark four separate steps as
 * succeeded, written 1|2|4|8, which is 15. Calling b() must mark the same four steps as failed and
 * log two UPCardEngine messages.
 */
@RunWith(RobolectricTestRunner.class)
public class InitCallbacksTest {
	@Test
	public void eachCallbackReportsItsStep() {
		b succeeding = new b();
		new c(succeeding).a();
		new d(succeeding).a();
		new e(succeeding).a();
		new f(succeeding).a();
		assertEquals(1 | 2 | 4 | 8, succeeding.succeededSteps);

		b failing = new b();
		new c(failing).b();
		new d(failing).b();
		new e(failing).b();
		new f(failing).b();
		// failedSteps is still 0 here, so the failure reports must be posted to the main looper;
		// they appear only after idling.
		assertEquals(0, failing.failedSteps);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1 | 2 | 4 | 8, failing.failedSteps);
		assertEquals(0, failing.succeededSteps);
		assertEquals(List.of("mSDInitCallback.initFailed!!!!", "mSE init failed"),
				AppLog.of("UPCardEngine"));
	}
}
