/*
 * Tests SoundManager's static pool across activity recreation, stopping and adding sounds.
 * RecordingSoundPool replaces Robolectric's SoundPool shadow to count stop and release calls. Its
 * lists are static, so they carry over between tests until start() clears them.
 */
package com.galvivan.harddrivesounds;

import static com.galvivan.harddrivesounds.MainActivityTest.pool;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.SoundPool;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundManagerTest.RecordingSoundPool.class)
public class SoundManagerTest {

	/**
	 * Robolectric records no stop or release: this shadow keeps the stream ids that stop is given
	 * and the pools that the main thread releases (a lost pool's finalizer also calls release).
	 */
	@Implements(SoundPool.class)
	public static class RecordingSoundPool extends ShadowSoundPool {
		static final List<Integer> stopped = new ArrayList<Integer>();
		static final List<ShadowSoundPool> released = new ArrayList<ShadowSoundPool>();

		@Implementation
		protected void stop(int streamID) {
			stopped.add(streamID);
		}

		@Implementation
		protected void release() {
			// A pool that is garbage-collected is released from the finalizer thread at an
			// unpredictable time. Counting only main-thread calls keeps that pool out of the list.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				released.add(this);
			}
		}
	}

	ActivityController<MainActivity> controller;

	@Before
	public void start() {
		// Kept so a test can recreate the same activity.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Cleared after setup, so each test sees only the calls that it causes itself.
		RecordingSoundPool.stopped.clear();
		RecordingSoundPool.released.clear();
	}

	@Test
	public void recreatingTheActivityReleasesTheOldPool() throws Exception {
		ShadowSoundPool first = pool();
		controller.recreate();
		// Recreation must release exactly the old pool, and only once.
		assertEquals(singletonList(first), RecordingSoundPool.released);
		SoundManager.playSound(300, 1f);
		// The new pool must already hold the sounds: key 300, Seagate's first row, plays
		// seagate_stuck_spindle.
		assertTrue(pool().wasResourcePlayed(R.raw.seagate_stuck_spindle));
	}

	@Test
	public void stopSoundStopsTheStreamThatPlaySoundStarted() {
		SoundManager.playSound(202, 1f);
		SoundManager.stopSound(202);
		// Robolectric's play always starts stream 1; the sound id of key 202 is 17.
		assertEquals(singletonList(1), RecordingSoundPool.stopped);
	}

	@Test
	public void addSoundThenPlaySoundPlaysTheAddedSound() throws Exception {
		// Key 800 lies outside the seven sections, so only addSound can make it playable.
		SoundManager.addSound(800, R.raw.quantum_clunking);
		SoundManager.playSound(800, 1.5f);
		// The rate given to playSound reaches the pool unchanged.
		assertEquals(1.5f, pool().getResourcePlaybacks(R.raw.quantum_clunking).get(0).rate, 0);
	}
}
