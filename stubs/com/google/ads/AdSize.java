// Stand-in for the old AdMob SDK's banner size: only the size that MainActivity asks for.
package com.google.ads;

public class AdSize {

	/**
	 * No width or height here, unlike the SDK's 320 by 50 banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
