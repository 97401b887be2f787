/*
 * Walk-navigation screen that registers itself as listener on the shared AMapNavi engine. When the
 * engine reports it is ready, it plans a walking route from the located point to the chosen bike,
 * both read from SingletonA. A planned route starts GPS navigation, and a failed one shows the
 * error code as a toast. The navi view follows the activity's lifecycle calls, and destroying the
 * activity stops navigation and destroys the shared engine.
 */
package com.example.navi;

import android.app.Activity;
import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;
import com.example.mapdemo.R;
import com.example.mapdemo.SingletonA;
import com.example.mapdemo.ToastUtil;

/**
 * 从当前位置步行导航到地图上点击的车辆
 */
public class GPSNaviActivity extends Activity implements AMapNaviListener {

    private AMapNaviView mAMapNaviView;
    private AMapNavi mAMapNavi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navi);

        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        mAMapNaviView.onCreate(savedInstanceState);

        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
    }

    //导航初始化成功后，规划从定位点到车辆的步行路线
    @Override
    public void onInitNaviSuccess() {
        // Coordinates are read when the callback fires, so SingletonA must already hold both the
        // location and the end point before this screen starts.
        NaviLatLng start = new NaviLatLng(SingletonA.getInstance().LocationgeoLat, SingletonA.getInstance().LocationgeoLng);
        NaviLatLng end = new NaviLatLng(SingletonA.getInstance().EndgeoLat, SingletonA.getInstance().EndgeoLng);
        mAMapNavi.calculateWalkRoute(start, end);
    }

    //路线规划成功，开始GPS导航
    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        mAMapNavi.startNavi(NaviType.GPS);
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        ToastUtil.showerror(this, errorCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapNaviView.onDestroy();
        mAMapNavi.stopNavi();
        AMapNavi.destroy();
    }
}
