// 替身（stubs/）：高德搜索 SDK 的步行路线：起点到终点的直线，按步行速度算用时。
package com.amap.api.services.route;

import android.location.Location;

import com.amap.api.services.core.LatLonPoint;

public class WalkPath {
    // 步行速度，米/秒
    static final float WALK_SPEED = 1.2f;

    private final float distance;

    WalkPath(LatLonPoint from, LatLonPoint to) {
        float[] results = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), results);
        distance = results[0];
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return Math.round(distance / WALK_SPEED);
    }
}
