/*
 * Turns a riding path from the route search into map objects. The constructor converts the path's
 * points and both ends from LatLonPoint to the map's LatLng once. addToMap draws the line and the
 * two markers, removeFromMap takes them off, and zoomToSpan fits the camera to the same points.
 */
package com.dorronor.waimaibiz.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;

import java.util.ArrayList;
import java.util.List;

/** Draws a riding path on the map: its line and a marker at its start and at its end. */
public class RideRouteOverlay {
    private final AMap aMap;
    /**
     * Converted once in the constructor; addToMap and zoomToSpan both read this list.
     */
    private final List<LatLng> points = new ArrayList<>();
    private final LatLng start, end;
    /**
     * Cleared after removal, so a later addToMap starts with only its own two markers.
     */
    private final List<Marker> markers = new ArrayList<>();
    private Polyline polyline;

    public RideRouteOverlay(Context context, AMap aMap, RidePath path, LatLonPoint start, LatLonPoint end) {
        this.aMap = aMap;
        for (LatLonPoint point : path.getPolyline()) {
            points.add(toLatLng(point));
        }
        this.start = toLatLng(start);
        this.end = toLatLng(end);
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public void addToMap() {
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points));
        markers.add(aMap.addMarker(new MarkerOptions().position(start)));
        markers.add(aMap.addMarker(new MarkerOptions().position(end)));
    }

    public void removeFromMap() {
        if (polyline != null) {
            polyline.remove();
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /** Moves the camera over the whole path. */
    public void zoomToSpan() {
        // Start and end are included too, so both markers stay in view even where they lie off the
        // line.
        LatLngBounds.Builder bounds = new LatLngBounds.Builder().include(start).include(end);
        for (LatLng point : points) {
            bounds.include(point);
        }
        // 100 is the padding, in pixels, kept between the bounds and the map edge.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
    }
}
