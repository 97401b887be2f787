// 替身（stubs/）：高德导航 SDK 的导航引擎。真的引擎要靠原生库和 GPS 接收机；这里初始化完就报就绪，
// 步行规划算出起点到终点的直线（超过高德步行的 100 公里上限就报 3003），startNavi 在规划好的路线上开始导航。
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    private static final float WALK_LIMIT = 100000;
    private static final int ERROR_DISTANCE_TOO_LONG = 3003;
    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<AMapNaviListener>();
    private AMapNaviPath naviPath;
    private int naviType;

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitNaviSuccess();
            }
        });
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        float[] results = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), results);
        final boolean tooFar = results[0] > WALK_LIMIT;
        naviPath = tooFar ? null : new AMapNaviPath(results[0]);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<AMapNaviListener>(listeners)) {
                    if (tooFar) {
                        listener.onCalculateRouteFailure(ERROR_DISTANCE_TOO_LONG);
                    } else {
                        // There is always a single route, with id 0.
                        listener.onCalculateRouteSuccess(new int[] {0});
                    }
                }
            }
        });
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    public boolean startNavi(int type) {
        if (naviPath == null) {
            return false;
        }
        // Only the type is recorded, and no guidance callbacks such as progress or arrival ever
        // follow, unlike the SDK.
        naviType = type;
        return true;
    }

    // 0 表示没有在导航
    public int getNaviType() {
        return naviType;
    }

    public void stopNavi() {
        naviType = 0;
    }

    public static synchronized void destroy() {
        instance = null;
    }
}
