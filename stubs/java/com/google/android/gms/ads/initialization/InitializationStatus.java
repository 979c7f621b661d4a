// Stand-in for Google Mobile Ads' InitializationStatus (not served here): passed to the listener, not read.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
