// Stand-in for Amap's RouteSearch, which asks Amap's keyed server: here a ride route is the straight
// line between the two points, its length computed from their coordinates, its time at riding speed.
package com.amap.api.services.route;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;

public class RouteSearch {
    /** Riding speed in metres per second (15 km/h). */
    private static final double RIDE_SPEED = 15 / 3.6;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    /**
     * The context is ignored here, while Amap's RouteSearch uses it to reach its server.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /** Hands the route to onRideRouteSearched with code 1000 (success) on the main thread. */
    public void calculateRideRouteAsyn(RideRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        float[] metres = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), metres);
        // One path of two points with no steps comes back, unlike Amap, which follows roads; for
        // example, 1500 m gives 1500 / (15 / 3.6) = 360 s.
        RidePath path = new RidePath(metres[0], (long) (metres[0] / RIDE_SPEED), Arrays.asList(from, to));
        RideRouteResult result = new RideRouteResult(Collections.singletonList(path), from, to);
        mainHandler.post(() -> listener.onRideRouteSearched(result, 1000));
    }
}
