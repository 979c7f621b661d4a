// Stand-in for the Google Maps SDK's TileOverlay (not served here): a tile layer the map keeps, with its
// provider, transparency and visibility. remove() takes it off the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {
    private final TileProvider tileProvider;
    private final List<TileOverlay> mapOverlays;
    private float transparency;
    private boolean visible = true;

    /** mapOverlays: the map's list of tile overlays, which remove() takes this one out of. */
    public TileOverlay(TileOverlayOptions options, List<TileOverlay> mapOverlays) {
        this.tileProvider = options.getTileProvider();
        this.mapOverlays = mapOverlays;
    }

    /** Stand-in only: the provider the overlay was made with. */
    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public float getTransparency() {
        return transparency;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        mapOverlays.remove(this);
    }
}
