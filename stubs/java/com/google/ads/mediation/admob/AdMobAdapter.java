// Stand-in for Google Mobile Ads' AdMobAdapter (not served here): only its class is passed, as the key
// of network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
