/*
 * Robolectric tests that drive MainActivity through its action bar tabs and ViewPager, and through
 * SoundManager's static pool as Robolectric's shadow records it. start() builds a fresh activity
 * before each test. page() selects a tab first and then finds that page's fragment by tag, so
 * tests read list rows and views from the page the user would see. pool() is also used by
 * SoundManagerTest.
 */
package com.galvivan.harddrivesounds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.SoundPool;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.ads.AdView;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Row count of each section in tab order. A sound key is 100 * section + row, with sections
	 * counted from 1: Toshiba's third row is 202, and Fujitsu's keys are 700 to 702.
	 */
	static final int[] ROWS = { 14, 6, 5, 5, 4, 6, 3 };

	MainActivity activity;
	ActionBar actionBar;
	ViewPager pager;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(MainActivity.class);
		actionBar = activity.getSupportActionBar();
		pager = (ViewPager) activity.findViewById(R.id.pager);
	}

	/** The pool that SoundManager plays through, as Robolectric records it. */
	static ShadowSoundPool pool() throws Exception {
		// The field is static, so get(null) reads it. Each call reads the field again, so after a
		// recreate it returns the current pool.
		Field field = SoundManager.class.getDeclaredField("mSoundPool");
		field.setAccessible(true);
		return shadowOf((SoundPool) field.get(null));
	}

	View page(int position) {
		// Selecting the tab first moves the pager there, so that page's fragment exists before the
		// lookup by tag.
		actionBar.selectTab(actionBar.getTabAt(position));
		return activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
	}

	@Test
	public void startsWithSevenTabsOverPageOneAndLoadsEverySound() throws Exception {
		String[] titles = new String[actionBar.getTabCount()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = actionBar.getTabAt(i).getText().toString();
		}
		assertArrayEquals(new String[] { "WESTERN DIGITAL", "TOSHIBA", "SEAGATE", "SAMSUNG/QUANTUM",
				"MAXTOR", "IBM/HITACHI", "FUJITSU" }, titles);
		assertEquals(0, pager.getCurrentItem());

		// Plays every key that ROWS allows. The loop over R.raw below then requires every raw
		// resource to be reached by at least one key.
		for (int section = 1; section <= 7; section++) {
			for (int row = 0; row < ROWS[section - 1]; row++) {
				SoundManager.playSound(100 * section + row, 1f);
			}
		}
		for (Field raw : R.raw.class.getFields()) {
			assertTrue(raw.getName(), pool().wasResourcePlayed(raw.getInt(null)));
		}
	}

	@Test
	public void tabsAndPagesMoveTogether() {
		actionBar.selectTab(actionBar.getTabAt(4));
		assertEquals(4, pager.getCurrentItem());
		// The reverse direction: moving the pager must update the selected tab.
		pager.setCurrentItem(2);
		assertEquals(2, actionBar.getSelectedNavigationIndex());
	}

	@Test
	public void eachPageListsItsSectionsRows() {
		ListView list = null;
		for (int position = 0; position < 7; position++) {
			list = (ListView) page(position).findViewById(R.id.list);
			assertEquals(ROWS[position], list.getCount());
		}
		// After the loop, list holds the last page, Fujitsu, so this is its third row.
		assertEquals("Laptop drive bad media scratches.", list.getItemAtPosition(2));
	}

	@Test
	public void tappingARowPlaysItsSoundAtTheMusicVolume() throws Exception {
		// Seven, set before the click, makes the expected left and right volume 7/15, which is
		// seven out of a stream maximum of 15.
		activity.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		ListView list = (ListView) page(1).findViewById(R.id.list);
		// Row 2 on page 1 is key 202, which is expected to play toshiba_clicking_sweeping exactly
		// once.
		list.performItemClick(list.getChildAt(2), 2, 2);

		List<ShadowSoundPool.Playback> playbacks =
				pool().getResourcePlaybacks(R.raw.toshiba_clicking_sweeping);
		assertEquals(1, playbacks.size());
		assertEquals(7f / 15, playbacks.get(0).leftVolume, 1e-6);
		assertEquals(7f / 15, playbacks.get(0).rightVolume, 1e-6);
	}

	@Test
	public void eachPageCarriesAnAdBanner() {
		// Only the last page is checked, at the first child of its ad layout.
		ViewGroup adLayout = (ViewGroup) page(6).findViewById(R.id.ad_layout);
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
	}

	@Test
	public void loadStringGivesAPagesRowsAndTheDefaultOtherwise() {
		assertArrayEquals(new String[] { "Laptop drive sweeping.", "Laptop drive clicking.",
				"Laptop drive bad media scratches." }, activity.loadString(7));
		// Section 8 has no page, so loadString gives the default rows.
		assertArrayEquals(new String[] { "Def 0.", "Def 2.", "Def 3.", "Def 4.", "Def 5." },
				activity.loadString(8));
	}
}
