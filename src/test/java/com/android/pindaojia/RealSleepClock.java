package com.android.pindaojia;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * The host's clock: on the main thread SystemClock.sleep moves Robolectric's clock as usual, but the
 * app's own background threads (the home tab's one-second ticker) really sleep, as on a device,
 * instead of spinning.
 */
@Implements(SystemClock.class)
public class RealSleepClock extends ShadowPausedSystemClock {

	@Implementation
	protected static void sleep(long millis) {
		// On the main thread the virtual clock is advanced, so the messages due in that span run
		// and the looper's time stays consistent.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			ShadowPausedSystemClock.advanceBy(java.time.Duration.ofMillis(millis));
			return;
		}
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// The interrupt flag is restored so the sleeping thread's own loop can still see the
			// interrupt.
			Thread.currentThread().interrupt();
		}
	}
}
