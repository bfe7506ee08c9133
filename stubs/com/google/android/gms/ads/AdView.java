// Stand-in for Google Mobile Ads, which no package registry serves: only what this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner: an empty view that shows no ad, kept with its last request.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public AdRequest lastRequest;

    /**
     * Only records the request, whereas the library fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
        lastRequest = request;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
