// Stand-in for android-maps-utils' GeoJsonFeature (small working replacement): one feature's
// properties (as strings), its polygons and its polygon style.
package com.google.maps.android.data.geojson;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Map;

public class GeoJsonFeature {
    private final Map<String, String> properties;
    /** Each polygon is a list of rings: the outline first, then any holes. */
    final List<List<List<LatLng>>> polygons;
    private GeoJsonPolygonStyle polygonStyle = new GeoJsonPolygonStyle();

    GeoJsonFeature(Map<String, String> properties, List<List<List<LatLng>>> polygons) {
        this.properties = properties;
        this.polygons = polygons;
    }

    public boolean hasProperty(String property) {
        return properties.containsKey(property);
    }

    public String getProperty(String property) {
        return properties.get(property);
    }

    public GeoJsonPolygonStyle getPolygonStyle() {
        return polygonStyle;
    }

    public void setPolygonStyle(GeoJsonPolygonStyle polygonStyle) {
        this.polygonStyle = polygonStyle;
    }
}
