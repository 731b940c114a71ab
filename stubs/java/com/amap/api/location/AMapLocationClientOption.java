// Stand-in for Amap's location client options; ShopMapActivity only declares a field of this type.
package com.amap.api.location;

public class AMapLocationClientOption {
}
