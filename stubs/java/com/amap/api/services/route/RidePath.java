// Stand-in for Amap's RidePath: a riding path's length (m), time (s) and points.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * Unlike Amap's RidePath, no riding steps are kept, only the length, time and two end points.
 */
public class RidePath {
    private final float distance;
    private final long duration;
    private final List<LatLonPoint> polyline;

    RidePath(float distance, long duration, List<LatLonPoint> polyline) {
        this.distance = distance;
        this.duration = duration;
        this.polyline = polyline;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
