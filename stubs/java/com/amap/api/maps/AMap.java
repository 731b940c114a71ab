// Stand-in for Amap's AMap: keeps the markers, polylines and camera instead of drawing them; my
// location comes from Android's LocationManager (GPS) instead of Amap's location service.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final LocationManager locationManager;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 3);
    private MyLocationStyle style = new MyLocationStyle();
    private OnMyLocationChangeListener myLocationListener;
    private boolean locating;
    private final LocationListener fixes = location -> {
        if (myLocationListener != null) {
            myLocationListener.onMyLocationChange(location);
        }
    };

    AMap(Context context) {
        locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    /** The markers on the map, in the order added. */
    public List<Marker> getMapScreenMarkers() {
        // Lists every marker wherever the camera points, while Amap's getMapScreenMarkers gives
        // only those inside the visible screen area.
        return new ArrayList<>(markers);
    }

    /** Stand-in only: the polylines on the map, in the order added. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    /** Takes the fix interval from the style. */
    public void setMyLocationStyle(MyLocationStyle style) {
        this.style = style;
        if (locating) {
            setMyLocationEnabled(true);
        }
    }

    /** Starts or stops GPS fixes; each goes to the OnMyLocationChangeListener on the main thread. */
    public void setMyLocationEnabled(boolean enabled) {
        locating = enabled;
        if (enabled) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, style.getInterval(), 0,
                    fixes, Looper.getMainLooper());
        } else {
            locationManager.removeUpdates(fixes);
        }
    }
}
