// 替身（stubs/）：高德导航 SDK 的导航回调接口，只有导航界面用到的几个。
package com.amap.api.navi;

public interface AMapNaviListener {
    void onInitNaviSuccess();

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);
}
