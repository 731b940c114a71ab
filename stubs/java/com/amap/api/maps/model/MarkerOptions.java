// Stand-in for Amap's MarkerOptions. Icon and dragging are not modelled: nothing is drawn.
package com.amap.api.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    LatLng getPosition() {
        return position;
    }
}
