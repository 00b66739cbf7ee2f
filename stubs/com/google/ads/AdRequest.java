// Stand-in for the old AdMob SDK's ad request: it carries nothing, since no ad is served here.
package com.google.ads;

/**
 * Empty; the SDK's request also holds settings such as test devices.
 */
public class AdRequest {
}
