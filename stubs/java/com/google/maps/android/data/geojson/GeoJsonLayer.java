// Stand-in for android-maps-utils' GeoJsonLayer (small working replacement): parses a GeoJSON
// FeatureCollection (or a single Feature) with org.json, keeping each feature's properties and its
// Polygon / MultiPolygon geometry ([longitude, latitude] positions); other geometry types are kept
// as features without polygons. addLayerToMap adds every polygon to the map with its feature's style.
package com.google.maps.android.data.geojson;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GeoJsonLayer {
    private final GoogleMap map;
    private final List<GeoJsonFeature> features = new ArrayList<>();

    public GeoJsonLayer(GoogleMap map, int resourceId, Context context) throws IOException, JSONException {
        this(map, new JSONObject(readRawResource(context, resourceId)));
    }

    public GeoJsonLayer(GoogleMap map, JSONObject geoJsonFile) throws JSONException {
        this.map = map;
        String type = geoJsonFile.getString("type");
        // Only FeatureCollection and Feature are read here, so a bare geometry object at the top
        // level gives no features; the library wraps such a geometry in a feature.
        if ("FeatureCollection".equals(type)) {
            JSONArray array = geoJsonFile.getJSONArray("features");
            for (int i = 0; i < array.length(); i++) {
                features.add(parseFeature(array.getJSONObject(i)));
            }
        } else if ("Feature".equals(type)) {
            features.add(parseFeature(geoJsonFile));
        }
    }

    public Iterable<GeoJsonFeature> getFeatures() {
        return features;
    }

    public void addLayerToMap() {
        for (GeoJsonFeature feature : features) {
            GeoJsonPolygonStyle style = feature.getPolygonStyle();
            for (List<List<LatLng>> rings : feature.polygons) {
                PolygonOptions options = new PolygonOptions()
                        .addAll(rings.get(0))
                        .strokeWidth(style.getStrokeWidth())
                        .fillColor(style.getFillColor());
                for (int i = 1; i < rings.size(); i++) {
                    options.addHole(rings.get(i));
                }
                map.addPolygon(options);
            }
        }
    }

    private static GeoJsonFeature parseFeature(JSONObject feature) throws JSONException {
        Map<String, String> properties = new HashMap<>();
        JSONObject jsonProperties = feature.optJSONObject("properties");
        if (jsonProperties != null) {
            Iterator<String> keys = jsonProperties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                properties.put(key, jsonProperties.isNull(key) ? null : jsonProperties.get(key).toString());
            }
        }
        List<List<List<LatLng>>> polygons = new ArrayList<>();
        JSONObject geometry = feature.optJSONObject("geometry");
        if (geometry != null) {
            String type = geometry.getString("type");
            // Only Polygon and MultiPolygon geometry becomes polygons here, so Point, LineString
            // and GeometryCollection features draw nothing in addLayerToMap, while the library
            // draws every geometry type.
            if ("Polygon".equals(type)) {
                polygons.add(parsePolygon(geometry.getJSONArray("coordinates")));
            } else if ("MultiPolygon".equals(type)) {
                JSONArray coordinates = geometry.getJSONArray("coordinates");
                for (int i = 0; i < coordinates.length(); i++) {
                    polygons.add(parsePolygon(coordinates.getJSONArray(i)));
                }
            }
        }
        return new GeoJsonFeature(properties, polygons);
    }

    private static List<List<LatLng>> parsePolygon(JSONArray jsonRings) throws JSONException {
        List<List<LatLng>> rings = new ArrayList<>();
        for (int i = 0; i < jsonRings.length(); i++) {
            JSONArray jsonRing = jsonRings.getJSONArray(i);
            List<LatLng> ring = new ArrayList<>();
            for (int j = 0; j < jsonRing.length(); j++) {
                JSONArray position = jsonRing.getJSONArray(j);
                ring.add(new LatLng(position.getDouble(1), position.getDouble(0)));
            }
            rings.add(ring);
        }
        return rings;
    }

    private static String readRawResource(Context context, int resourceId) throws IOException {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        }
    }
}
