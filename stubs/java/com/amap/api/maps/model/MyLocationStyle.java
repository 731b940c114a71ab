// Stand-in for Amap's MyLocationStyle: only the fix interval is used; the stand-in draws no
// location dot and moves no camera to it.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private long interval = 1000;

    /** Milliseconds between fixes. */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }
}
