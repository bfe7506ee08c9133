// Stand-in for Google Mobile Ads, which no package registry serves: only what this app calls.
package com.google.ads.mediation.admob;

/**
 * Empty here, unlike the library's adapter; it serves only as a key for extras bundles.
 */
public class AdMobAdapter {
}
