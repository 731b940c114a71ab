// Stand-in for Amap's CameraPosition: where the camera looks and at what zoom.
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    /**
     * Holds no tilt or bearing, which Amap's CameraPosition also carries.
     */
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
