// 替身（stubs/）：高德地图 SDK 的步行路线图层，把步行路线画成从起点到终点的折线。
package com.amap.api.maps.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;

public class WalkRouteOverlay {
    private final AMap aMap;
    private final LatLng start;
    private final LatLng end;
    private Polyline line;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        this.aMap = aMap;
        // The path and context go unused here; the SDK overlay draws the path's own steps.
        this.start = new LatLng(start.getLatitude(), start.getLongitude());
        this.end = new LatLng(end.getLatitude(), end.getLongitude());
    }

    public void addToMap() {
        line = aMap.addPolyline(new PolylineOptions().add(start).add(end));
    }

    public void removeFromMap() {
        if (line != null) {
            line.remove();
            line = null;
        }
    }

    // 镜头移到路线中点，缩放到整条路线都在一屏（约 256 像素）之内
    public void zoomToSpan() {
        double span = Math.max(Math.abs(start.latitude - end.latitude), Math.abs(start.longitude - end.longitude));
        // The zoom is not fitted to the view size: a 0.01° span gives log2(36000) ≈ 15.1.
        float zoom = (float) Math.min(19, Math.log(360 / Math.max(span, 1e-6)) / Math.log(2));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2), zoom));
    }
}
