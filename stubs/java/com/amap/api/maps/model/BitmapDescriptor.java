// Stand-in for Amap's BitmapDescriptor: a marker icon; the stand-in draws none, so it holds nothing.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
