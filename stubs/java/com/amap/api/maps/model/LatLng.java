// Stand-in for Amap's LatLng: a map point in GCJ-02 degrees.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Kept exactly as given, while Amap's LatLng clamps latitude and wraps longitude by
        // default.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
