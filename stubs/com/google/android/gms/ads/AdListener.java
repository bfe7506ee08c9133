// Stand-in for Google Mobile Ads, which no package registry serves: only what this app calls.
package com.google.android.gms.ads;

/**
 * Told of an ad's life; every callback does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }
}
