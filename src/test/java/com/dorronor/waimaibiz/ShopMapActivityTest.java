/*
 * Opens ShopMapActivity at a fixed shop position and reads the AMap back from its MapView. The
 * tests check the first marker and camera, the route drawn after a simulated GPS fix, the toast
 * after a failed route search, and the navigation sheet behind the go button. Depending on which
 * packages the package-manager shadow reports as installed, that sheet starts either a market page
 * or a map app's route intent. choose() opens the sheet, clicks one entry, checks that the sheet
 * closed and returns the next started intent.
 */
package com.dorronor.waimaibiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dorronor.waimaibiz.activity.ShopMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopMapActivityTest {
    // Beijing railway station; in BD-09 it is 39.90851, 116.43351.
    private static final double LAT = 39.90245, LNG = 116.42703;

    private ShopMapActivity activity;
    private AMap map;

    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopMapActivity.class)
                .putExtra("lat", "" + LAT).putExtra("lng", "" + LNG);
        activity = Robolectric.buildActivity(ShopMapActivity.class, intent).setup().get();
        map = ((MapView) activity.findViewById(R.id.map)).getMap();
    }

    /** A GPS fix 0.01° north of the shop, about 1110 m away. */
    private void fixNorthOfShop() {
        // simulateLocation delivers this fix to listeners registered on the shadow
        // LocationManager, and idle then runs whatever they posted to the main looper.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LAT + 0.01);
        location.setLongitude(LNG);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent choose(int id) {
        activity.findViewById(R.id.iv_go).performClick();
        // The sheet is the latest dialog, the one the go click just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsShopThenDrawsRouteFromFirstFix() {
        // Before any fix there is only the shop marker, and the camera is centred on the shop at
        // zoom 15.
        List<Marker> markers = map.getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals(LAT, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(LNG, markers.get(0).getPosition().longitude, 1e-9);
        CameraPosition camera = map.getCameraPosition();
        assertEquals(LAT, camera.target.latitude, 1e-9);
        assertEquals(LNG, camera.target.longitude, 1e-9);
        assertEquals(15, camera.zoom, 0);

        fixNorthOfShop();
        // The first polyline runs from the fix to the shop, starting at LAT + 0.01 and ending at
        // LAT. Summing the segment lengths gives about 1110 m, since 0.01° of latitude is about
        // 111 km per degree × 0.01; the check allows 5 m either way.
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        LatLng from = route.get(0), to = route.get(route.size() - 1);
        assertEquals(LAT + 0.01, from.latitude, 1e-9);
        assertEquals(LAT, to.latitude, 1e-9);
        float length = 0;
        for (int i = 1; i < route.size(); i++) {
            float[] metres = new float[1];
            Location.distanceBetween(route.get(i - 1).latitude, route.get(i - 1).longitude,
                    route.get(i).latitude, route.get(i).longitude, metres);
            length += metres[0];
        }
        assertEquals(1110, length, 5);
        // After the fix three markers are on screen, and the camera moves to the midpoint latitude
        // (LAT + 0.01 + LAT) / 2 = LAT + 0.005.
        assertEquals(3, map.getMapScreenMarkers().size());
        assertEquals(LAT + 0.005, map.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void failedSearchToastsNoResult() {
        // Calls the search callback directly with no result and a non-success code; the activity
        // must toast no_result and draw no polyline.
        activity.onRideRouteSearched(null, 1802);
        assertEquals(activity.getString(R.string.no_result), ShadowToast.getTextOfLatestToast());
        assertTrue(map.getPolylines().isEmpty());
    }

    @Test
    public void gaodeOpensMarketWhenMissingElseItsRoute() {
        // With the gaode package not installed, this choice toasts and starts a market intent for
        // that package id.
        Intent market = choose(R.id.tv_gaode);
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.autonavi.minimap", market.getDataString());

        // addPackage makes the package look installed, so the same choice now starts a route
        // intent aimed at that package, with the shop as dlat/dlon and t set to 3.
        shadowOf(activity.getPackageManager()).addPackage("com.autonavi.minimap");
        Intent route = choose(R.id.tv_gaode);
        assertEquals("com.autonavi.minimap", route.getPackage());
        Uri uri = route.getData();
        assertEquals("amapuri", uri.getScheme());
        assertEquals(LAT, Double.parseDouble(uri.getQueryParameter("dlat")), 1e-9);
        assertEquals(LNG, Double.parseDouble(uri.getQueryParameter("dlon")), 1e-9);
        assertEquals("3", uri.getQueryParameter("t"));
    }

    @Test
    public void baiduGetsBothPointsInBd09() {
        shadowOf(activity.getPackageManager()).addPackage("com.baidu.BaiduMap");
        fixNorthOfShop();
        Uri uri = choose(R.id.tv_baidu).getData();
        assertEquals("baidumap", uri.getScheme());
        // The regex removes the leading "latlng:" and everything from the first "|" on, leaving
        // "lat,lng". The origin is the fix in BD-09 and the destination is the shop in BD-09: both
        // are shifted by about +0.006 in each axis, for example 39.90245 becomes 39.90851.
        String[] origin = uri.getQueryParameter("origin").replaceAll("latlng:|\\|.*", "").split(",");
        String[] destination = uri.getQueryParameter("destination").replaceAll("latlng:|\\|.*", "").split(",");
        assertEquals(39.91850, Double.parseDouble(origin[0]), 1e-5);
        assertEquals(116.43350, Double.parseDouble(origin[1]), 1e-5);
        assertEquals(39.90851, Double.parseDouble(destination[0]), 1e-5);
        assertEquals(116.43351, Double.parseDouble(destination[1]), 1e-5);
    }
}
