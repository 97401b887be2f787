// 替身（stubs/）：高德地图 SDK 画在地图上的折线。
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final List<Object> map;
    private final PolylineOptions options;

    public Polyline(List<Object> map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.remove(this);
    }
}
