// 替身（stubs/）：高德地图 SDK 的经纬度，地图 SDK 在这台机器上跑不起来。
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Values are stored as given; the SDK's LatLng clamps latitude to ±90 and wraps longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
