// 替身（stubs/）：高德导航 SDK 规划出的路线：起点到终点的步行直线，长度（米）和按步行速度算的用时（秒）。
package com.amap.api.navi.model;

public class AMapNaviPath {
    // 步行速度，米/秒
    private static final float WALK_SPEED = 1.2f;

    private final int allLength;

    public AMapNaviPath(float length) {
        allLength = Math.round(length);
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return Math.round(allLength / WALK_SPEED);
    }
}
