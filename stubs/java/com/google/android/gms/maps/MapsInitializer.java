// Stand-in for the Google Maps SDK's MapsInitializer (not served here): only its Renderer type is used.
package com.google.android.gms.maps;

public final class MapsInitializer {
    public enum Renderer {
        LATEST,
        LEGACY
    }

    private MapsInitializer() {
    }
}
