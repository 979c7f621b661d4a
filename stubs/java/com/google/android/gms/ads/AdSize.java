// Stand-in for Google Mobile Ads' AdSize (not served here): the one size the code names.
package com.google.android.gms.ads;

public class AdSize {
    /** Full width, height chosen by the device. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
