/*
 * Shows a shop's position on an AMap map, plans a riding route from the device's first location
 * fix to that shop, and offers to hand off to an external navigation app. onCreate reads the "lat"
 * and "lng" extras into map_lat and map_lng. init then sets up the location layer, the shop marker
 * and the RouteSearch. The first location callback stores currentLocation and starts the ride
 * search, whose result onRideRouteSearched draws. Activity lifecycle calls are forwarded to the
 * MapView, and the navigation sheet uses both the shop coordinates and currentLocation.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.overlay.RideRouteOverlay;
import com.dorronor.waimaibiz.utils.AMapUtil;
import com.dorronor.waimaibiz.utils.ToastUtil;
import com.dorronor.waimaibiz.utils.Utils;

public class ShopMapActivity extends BaseActivity implements View.OnClickListener,
        RouteSearch.OnRouteSearchListener {


    /**
     * Raw coordinate strings from the launching intent; shopName is never assigned here.
     */
    String lat, lng, shopName;

    /**
     * Parsed shop coordinates, used for the marker, the ride destination and both navigation
     * hand-offs.
     */
    double map_lat, map_lng;
    private Marker marker2;
    private MarkerOptions markerOption;

    public static final String TAG = ShopMapActivity.class.getSimpleName();
    private AMapLocationClientOption mLocationOption; //定位模式的选择。
    private MapView mapView;
    private AMap aMap;


    //标题控件
    private TextView mTitleTv;
    //标题的返回图片
    private ImageView mBackIv;


    //高德路线搜索
    private LatLonPoint currentLocation;
    //路线
    private RouteSearch mRouteSearch;
    //导航
    public static String[] mapPaks = {"com.autonavi.minimap", "com.baidu.BaiduMap"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopmap);

        Intent intent = getIntent();
        // The launching intent must carry an extras bundle with "lat" and "lng" as strings.
        lat = intent.getExtras().getString("lat");
        lng = intent.getExtras().getString("lng");


        map_lat = Utils.parseDouble(lat);
        map_lng = Utils.parseDouble(lng);

        mapView = findViewById(R.id.map);
        // The MapView has to receive onCreate with the saved state before init asks it for its
        // map.
        mapView.onCreate(savedInstanceState);

        //标题的返回图片
        mBackIv = findViewById(com.longcheng.waimaibiz.R.id.title_back);
        mTitleTv = findViewById(com.longcheng.waimaibiz.R.id.title_name);
        mTitleTv.setText(R.string.查看路线);

        mBackIv.setOnClickListener(this);


        // init runs only after mapView.onCreate above, because it reads the map from the view.
        init();
        findViewById(R.id.iv_go).setOnClickListener(view -> {
            showDialog();
        });


    }

    private void init() {
        // The guard limits map setup to one pass per AMap instance, while the RouteSearch below is
        // rebuilt on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            MyLocationStyle myLocationStyle;
            //初始化定位蓝点样式类
            myLocationStyle = new MyLocationStyle();
            //连续定位的间隔（毫秒）
            myLocationStyle.interval(20 * 1000);
            //定位一次，且将视角移动到地图中心点。
            myLocationStyle.myLocationType(1);
            //显示定位蓝点即地图的展示
            myLocationStyle.showMyLocation(true);
            // Enabling the location layer is what makes the map deliver fixes to the listener set
            // below.
            aMap.setMyLocationEnabled(true);
            //设置当定位点发生移动的时候的警监听
            aMap.setOnMyLocationChangeListener(location -> {
                Log.e(TAG, "onMyLocationChange: " + location.toString());
                // Only the first fix is kept. Later fixes are logged but start no new search, so
                // the drawn route stays anchored at the first position. This relies on
                // mRouteSearch, created at the end of init, already being set when that fix
                // arrives.
                if (currentLocation == null) {
                    currentLocation = new LatLonPoint(location.getLatitude(), location.getLongitude());
                    searchRoute(currentLocation, new LatLonPoint(map_lat, map_lng));
                }
            });


            aMap.setMyLocationStyle(myLocationStyle);
            //控制缩放按钮显示
            UiSettings mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);

            addMarkersToMap();

        }
        //路线搜索
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


    /**
     * 往地图上添加Marker图标
     */
    private void addMarkersToMap() {

        // The camera is centred on the shop first and then zoomed to level 15 as a separate
        // update.
        LatLng position = new LatLng(map_lat, map_lng);
        // No drag listener is set, so moving this marker leaves map_lat and map_lng unchanged, and
        // those are what routing and navigation use.
        aMap.addMarker(new MarkerOptions().position(position).icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_myposition)).draggable(true));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(position));//移动到标记点
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));//缩放
    }


    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, so every click here closes the
        // screen.
        finish();
    }

    public void showDialog() {
        // A new sheet is built on each call. Every option, including cancel, dismisses it.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.bottomsheet_navigation_dialog, null);
        TextView tvGaode = view.findViewById(R.id.tv_gaode);
        TextView tvBaidu = view.findViewById(R.id.tv_baidu);
        TextView tvCancel = view.findViewById(R.id.tv_cancle);
        //高德地图点击事件
        tvGaode.setOnClickListener(view1 -> {
            //检测是否安装高德地图客户端
            boolean installByread = AMapUtil.isInstallByRead(mapPaks[0]);
            if (installByread) {
                try {
                    //移动既跳转到高德地图客户端
                    AMapUtil.getGaoDeMapUri(ShopMapActivity.this, map_lat + "", map_lng + "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(ShopMapActivity.this, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
                Uri uri = Uri.parse("market://details?id=" + "com.autonavi.minimap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
            // Runs in both branches, after the hand-off or the store intent has been started.
            dialog.dismiss();
        });
        //百度地图点击事件
        tvBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检测是否安装百度地图客户端
                boolean installByread = AMapUtil.isInstallByRead(mapPaks[1]);
                if (installByread) {
                    try {
                        //百度地图使用的坐标是bd-09算法，需要将高德地图的坐标转换成百度地图的坐标
                        double[] currentLatLng = AMapUtil.gaoDeToBaidu(currentLocation.getLatitude(), currentLocation.getLongitude());
                        // The Baidu hand-off gets an explicit start and end point. The start is
                        // currentLocation, which is set only once the first location fix has
                        // arrived.
                        double[] destLatLng = AMapUtil.gaoDeToBaidu(map_lat, map_lng);
                        //跳转到百度地图客户端
                        AMapUtil.getBaiduMapUri(ShopMapActivity.this,
                                currentLatLng[0] + "", currentLatLng[1] + "",
                                destLatLng[0] + "", destLatLng[1] + "", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ShopMapActivity.this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
                    Uri uri = Uri.parse("market://details?id=" + "com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 开始搜索路径规划方案
     */
    private void searchRoute(LatLonPoint mStartPoint, LatLonPoint mEndPoint) {
        // Wraps the two points in a ride query. The search is asynchronous, so the result arrives
        // later in onRideRouteSearched on this activity.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        // 骑行路线规划
        RouteSearch.RideRouteQuery ridequery = new RouteSearch.RideRouteQuery(fromAndTo);

        mRouteSearch.calculateRideRouteAsyn(ridequery);

    }

    /**
     * Only ride queries are issued, so the bus, drive and walk callbacks have nothing to handle.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int i) {

    }


    /**
     * 骑行路线规划结果回调
     */
    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
        // Only code 1000 counts as success. Any other code, a null result or a null path list
        // shows R.string.no_result. An empty path list shows nothing.
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first proposed path is drawn.
                    final RidePath ridePath = result.getPaths()
                            .get(0);
                    RideRouteOverlay rideRouteOverlay;
                    rideRouteOverlay = new RideRouteOverlay(
                            this, aMap, ridePath,
                            result.getStartPos(),
                            result.getTargetPos());
                    rideRouteOverlay.removeFromMap();
                    rideRouteOverlay.addToMap();
                    // Fits the camera to the route, replacing the zoom-15 view that
                    // addMarkersToMap set.
                    rideRouteOverlay.zoomToSpan();
                    // Distance and duration are truncated to whole numbers by the int casts.
                    int dis = (int) ridePath.getDistance();
                    int dur = (int) ridePath.getDuration();
                    AMapUtil.getFriendlyTime(this, dur);
                    String distance = AMapUtil.getFriendlyLength(dis);
                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.show(this, R.string.no_result);
                }

            } else {
                ToastUtil.show(this, R.string.no_result);
            }
        } else {
            ToastUtil.show(this, R.string.no_result);
        }
    }


}
