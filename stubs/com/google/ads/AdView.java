// Stand-in for the old AdMob SDK's banner view: no ad is served here. It holds no child, so it
// takes no room and the list above it keeps its rows.
package com.google.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	/**
	 * adSize and adUnitId are ignored, whereas the SDK's view uses them to size and request its
	 * ad.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}
}
