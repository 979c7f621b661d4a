// Stand-in for the Google Maps SDK's TileProvider (not served here). The map here never asks for
// tiles; a test may call getTile on the provider a TileOverlay keeps.
package com.google.android.gms.maps.model;

public interface TileProvider {
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
