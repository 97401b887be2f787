// 替身（stubs/）：高德地图 SDK 的镜头位置，中心点和缩放级别。
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    /**
     * Tilt and bearing, which the SDK's CameraPosition has, are absent here.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
