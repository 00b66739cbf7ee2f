/*
 * Shows seven swipeable tabs, each a list of hard-drive failure sound titles, and plays the
 * matching clip when a row is tapped. The activity wires the action-bar tabs and the ViewPager to
 * follow each other, then sets up SoundManager in a fixed order: getInstance, initSounds,
 * loadSounds. Each page's fragment picks its titles from the section number it was created with. A
 * tapped row becomes the sound key 100 × section + row, which must agree with the keys
 * SoundManager registers. Each page also places a banner ad in its layout, and the most recent
 * banner is kept in a shared static field.
 */
package com.galvivan.harddrivesounds;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Locale;

public class MainActivity extends ActionBarActivity implements ActionBar.TabListener {

	/**
	 * Holds the application context rather than the activity, and is handed to SoundManager to
	 * load raw resources and reach the audio service.
	 */
	static Context mContext;
	SectionsPagerAdapter mSectionsPagerAdapter;
	ViewPager mViewPager;
	/**
	 * Shared by every page: each fragment's loadAds overwrites it, so only the newest banner is
	 * referenced here.
	 */
	static AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		mSectionsPagerAdapter = new SectionsPagerAdapter(
				getSupportFragmentManager());

		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mSectionsPagerAdapter);
		// Swiping the pager selects the matching tab, and onTabSelected moves the pager when a tab
		// is tapped, so the two stay in step in both directions.
		mViewPager
				.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						actionBar.setSelectedNavigationItem(position);
					}
				});
		// Adds one tab per adapter page, titled from getPageTitle, so the tab count follows
		// getCount.
		for (int i = 0; i < mSectionsPagerAdapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab()
					.setText(mSectionsPagerAdapter.getPageTitle(i))
					.setTabListener(this));
		}
		/*
		 * ##### Init Audio #####
		 */
		mContext = getApplication().getApplicationContext();
		// initSounds must run before loadSounds, because it creates the pool and maps that
		// loadSounds fills; all 43 clips are queued on every onCreate.
		SoundManager.getInstance();
		SoundManager.initSounds(mContext);
		SoundManager.loadSounds();
}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// onCreate builds a new pool each time, so this one is released here, and the last banner,
		// which holds this activity, is let go.
		SoundManager.cleanup();
		adView = null;
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {
		mViewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {
	}

	/**
	 * Builds the pages lazily through getItem; FragmentPagerAdapter keeps created fragments in the
	 * fragment manager.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Shifts the zero-based pager position to a one-based section number, so page 0
			// becomes section 1, matching the cases in loadString and the 100s block of sound
			// keys.
			return PlaceholderFragment.newInstance(position + 1);
		}

		@Override
		public int getCount() {
			// Must match the seven titles below and the seven sections that have titles and
			// sounds.
			return 7;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			Locale l = Locale.getDefault();
			switch (position) {
			case 0:
				return getString(R.string.title_section1).toUpperCase(l);
			case 1:
				return getString(R.string.title_section2).toUpperCase(l);
			case 2:
				return getString(R.string.title_section3).toUpperCase(l);
			case 3:
				return getString(R.string.title_section4).toUpperCase(l);
			case 4:
				return getString(R.string.title_section5).toUpperCase(l);
			case 5:
				return getString(R.string.title_section6).toUpperCase(l);
			case 6:
				return getString(R.string.title_section7).toUpperCase(l);
			}
			// Reached only for a position outside 0 to 6.
			return null;
		}
	}

	public static class PlaceholderFragment extends Fragment {

		private static final String ARG_SECTION_NUMBER = "section_number";

		/**
		 * The framework recreates fragments through this empty constructor, so state must come
		 * from the arguments bundle rather than constructor parameters.
		 */
		public PlaceholderFragment() {
		}

		/**
		 * Stores the section number in the arguments bundle so it survives the fragment being
		 * recreated; onCreateView and the click listener both read it from there.
		 */
		public static PlaceholderFragment newInstance(int sectionNumber) {
			PlaceholderFragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			args.putInt(ARG_SECTION_NUMBER, sectionNumber);
			fragment.setArguments(args);
			return fragment;
		}
		/**
		 * Builds a standard banner, adds it to the ad_layout container of this page's view, and
		 * requests an ad; it runs on every view creation and replaces the shared adView.
		 */
		private void loadAds(View rootView) {
			adView = new AdView(this.getActivity(), AdSize.BANNER, "YOUR_AD_UNIT_ID");
			LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.ad_layout);
			layout.addView(adView);
			AdRequest request = new AdRequest();
			adView.loadAd(request);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_main, container,
					false);

			final ListView listView = (ListView) rootView.findViewById(R.id.list);
			// Chooses this page's titles by section number; the array order fixes which row maps
			// to which sound key.
			String[] values = loadString(this.getArguments().getInt(ARG_SECTION_NUMBER));
	    	
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this.getActivity().getApplicationContext(), 
					R.layout.list_item, 
					android.R.id.text1, 
					values);

			// Assign adapter to ListView
			listView.setAdapter(adapter);
			loadAds(rootView); 
			// ListView Item Click Listener
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The key joins section and row: section 2, row 3 gives 200 + 3 = 203, "Laptop
					// drive loud grinding.", registered in loadSounds as the loud grinding clip.
					// Speed 1.0 plays at normal rate.
					SoundManager.playSound((100*PlaceholderFragment.this.getArguments().getInt(ARG_SECTION_NUMBER))+position, 1.0f);
				}
			});
			return rootView;
		}
		
	     
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
		}
		/**
		 * Row order in each array must match the order of keys in SoundManager.loadSounds, since
		 * the tapped position is added straight to the section's hundreds.
		 */
		private static String[] loadString(int valor) {
			String[] valores;
			switch (valor) {
			case 1 :
				valores = new String[] {
						"Desktop drive unstable clicking then spins down.",
						"Desktop drive plays a nice melody.",
						"Desktop drive loud clicking.",
						"Laptop drive stuck siren.",
						"Laptop drive seeks clicks.",
						"Laptop drive clicking.",
						"Laptop drive clicking some more.",
						"Laptop drive with stuck spindle.",
						"Laptop drive with bad bearings.",
						"Laptop drive slowclicking and spin down.",
						"Laptop drive spinning down without clicking.",
						"Laptop drive stuck spindle.",
						"Laptop drive slow click spin down.",
						"Laptop drive bad preamp click and stop." };
				break;
			case 2 :
				valores = new String[] {
						"Desktop drive seizure scratching without spinning.",
						"Desktop drive degrading bearings.",
						"Desktop drive clicking and sweeping.",
						"Laptop drive loud grinding.",
						"Laptop drive loud drilling.",
						"Laptop drive loud drilling 2." };           
				break;
			case 3 :
				valores = new String[] {
						"Desktop drive stuck spindle.",
						"Desktop drive slow clicking.",
						"Desktop drive momentus nasty drilling.",
						"Laptop drive clicking.",
						"Laptop drive dying heads spin down." };
				break;
			case 4 :
				valores = new String[] {
						"Desktop drive clicking.",
						"Desktop drive clicks then spins down.",
						"Desktop drive bad sectors.",
						"Laptop drive bad heads knocks.",
						"Laptop drive clunking." };
				break;
			case 5 :
				valores = new String[] {
						"Desktop drive melody.",
						"Desktop drive melody 2.",
						"Desktop constant clicking.",
						"Laptop drive steady knocking." };
				break;
			case 6 :
				valores = new String[] {
						"Desktop drive scratching then clicking.",
						"Desktop drive scratching bad sectors.",
						"Laptop drive bad heads rattles squeals.",
						"Laptop drive no spin, buzzing.",
						"Laptop drive clicking.",
						"Laptop drive one click with beep." };
				break;
			case 7 :
				valores = new String[] {
						"Laptop drive sweeping.",
						"Laptop drive clicking.",
						"Laptop drive bad media scratches." };
				break;
			default :
				valores = new String[] { "Def 0.", "Def 2.", "Def 3.", "Def 4.", "Def 5." };
			}
			return valores;
		}
		private void Display_Rows() {
			
		}

}

	/**
	 * Gives code outside the fragment access to the private static title lookup, which the
	 * enclosing class may call.
	 */
	public String[] loadString(int sectionNumber) {
		return PlaceholderFragment.loadString(sectionNumber);
	}
}
