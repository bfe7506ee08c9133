// Stand-in for Google Mobile Ads, which no package registry serves: only what this app calls.
package com.google.android.gms.ads;

/**
 * A banner's size; SMART_BANNER takes the screen's width.
 */
public final class AdSize {

    /**
     * Has no width or height here, unlike the library's full-width, auto-height size.
     */
    public static final AdSize SMART_BANNER = new AdSize();
}
