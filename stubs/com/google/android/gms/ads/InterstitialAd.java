// Stand-in for the full-screen ad of the ads service, which is not served here. There is no ad
// network, so no ad ever loads; show() has nothing to show and the ad closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	/**
	 * Ignored here; the library requires an ad unit ID before loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public void show() {
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}
}
