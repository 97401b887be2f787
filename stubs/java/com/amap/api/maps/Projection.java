// 替身（stubs/）：高德地图 SDK 的投影，在镜头中心附近把经纬度和屏幕像素互相换算（等距圆柱投影）。
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final int centerX;
    private final int centerY;
    private final double pixelsPerDegree;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        centerX = width / 2;
        centerY = height / 2;
        // 第 zoom 级时整个地球宽 256 * 2^zoom 像素
        pixelsPerDegree = 256 * Math.pow(2, camera.zoom) / 360;
    }

    public Point toScreenLocation(LatLng latLng) {
        // Unlike the SDK's Mercator projection, a degree of latitude here spans as many pixels as
        // a degree of longitude.
        return new Point((int) Math.round(centerX + (latLng.longitude - camera.target.longitude) * pixelsPerDegree),
                (int) Math.round(centerY - (latLng.latitude - camera.target.latitude) * pixelsPerDegree));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(camera.target.latitude - (point.y - centerY) / pixelsPerDegree,
                camera.target.longitude + (point.x - centerX) / pixelsPerDegree);
    }
}
