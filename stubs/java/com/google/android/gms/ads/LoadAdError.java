// Stand-in for Google Mobile Ads' LoadAdError (not served here). Loads never fail here, so nothing makes one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
