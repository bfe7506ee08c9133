// Stand-in for Google Mobile Ads, which no package registry serves: only what this app calls.
package com.google.android.gms.ads;

/**
 * What an ad load asks for; the stand-in serves every request alike.
 */
public class AdRequest {

    public static class Builder {

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
