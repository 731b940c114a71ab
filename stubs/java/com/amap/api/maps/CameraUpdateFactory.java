// Stand-in for Amap's CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate(camera -> new CameraPosition(target, camera.zoom));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(camera -> new CameraPosition(camera.target, zoom));
    }

    /**
     * Centres the bounds at the zoom where their larger span fills one 256-px tile (at most 20);
     * the padding is not modelled.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        LatLng sw = bounds.southwest, ne = bounds.northeast;
        double span = Math.max(ne.latitude - sw.latitude, ne.longitude - sw.longitude);
        // Only capped above: a 360-degree span gives zoom 0, below Amap's lowest level of 3;
        // zoomTo is unclamped too.
        float zoom = (float) Math.min(20, Math.log(360 / span) / Math.log(2));
        LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        return new CameraUpdate(camera -> new CameraPosition(centre, zoom));
    }
}
