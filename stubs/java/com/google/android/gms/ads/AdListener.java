// Stand-in for Google Mobile Ads' AdListener (not served here): the failure callback the code overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
