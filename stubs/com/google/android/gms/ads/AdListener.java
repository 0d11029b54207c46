// Stand-in for the ad listener of the ads service, which is not served here.
package com.google.android.gms.ads;

public abstract class AdListener {
	/**
	 * The only callback in this stub; the library's class also has others, such as onAdLoaded.
	 */
	public void onAdClosed() {
	}
}
