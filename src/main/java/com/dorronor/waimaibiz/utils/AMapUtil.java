/*
 * Hands a route to an installed map app and formats route numbers. isInstallByRead should come
 * before the matching getGaoDeMapUri or getBaiduMapUri call, because both of those pin the intent
 * to one package. gaoDeToBaidu converts an Amap point for the Baidu call, and the two friendly
 * methods format durations and lengths.
 */
package com.dorronor.waimaibiz.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AMapUtil {
    private static final double X_PI = Math.PI * 3000 / 180;

    /**
     * Whether the app with this package is installed. No context is handed in, so the package manager
     * is the application's, got from ActivityThread.currentApplication().
     */
    public static boolean isInstallByRead(String packageName) {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            app.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            // A missing package and any failure of the reflective lookup both give false.
            return false;
        }
    }

    /** Opens the Amap app's riding route from the current position to the point (GCJ-02). */
    public static void getGaoDeMapUri(Context context, String dlat, String dlon, String dname) {
        // Only dname is encoded; the coordinates go in as given.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?sourceApplication="
                + context.getPackageName() + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname)
                + "&dev=0&t=3"));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage("com.autonavi.minimap");
        // With the package pinned, startActivity throws ActivityNotFoundException when the app is
        // missing.
        context.startActivity(intent);
    }

    /** Opens the Baidu app's riding route between the two points (BD-09). */
    public static void getBaiduMapUri(Context context, String slat, String slon, String dlat, String dlon,
                                      String dname) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?origin=latlng:"
                + slat + "," + slon + "&destination=latlng:" + dlat + "," + dlon + "|name:" + Uri.encode(dname)
                + "&coord_type=bd09ll&mode=riding&src=" + context.getPackageName()));
        intent.setPackage("com.baidu.BaiduMap");
        context.startActivity(intent);
    }

    /** GCJ-02 (Amap) to BD-09 (Baidu), the public formula; returns {lat, lng}. */
    public static double[] gaoDeToBaidu(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    /** A duration as 1小时5分钟, 12分钟 or 40秒. */
    public static String getFriendlyTime(Context context, int second) {
        if (second >= 3600) {
            // 3900 seconds gives 1小时5分钟, and 3600 gives 1小时0分钟, since the minutes are always
            // written.
            return second / 3600 + "小时" + second % 3600 / 60 + "分钟";
        }
        // Minutes are truncated: 119 gives 1分钟.
        return second >= 60 ? second / 60 + "分钟" : second + "秒";
    }

    /** A length as 1.2公里 or 800米. */
    public static String getFriendlyLength(int meter) {
        // Integer division truncates to one decimal: 1299 gives 12 / 10.0 = 1.2公里, 1000 gives
        // 1.0公里, and 999 stays 999米.
        return meter >= 1000 ? meter / 100 / 10.0 + "公里" : meter + "米";
    }
}
