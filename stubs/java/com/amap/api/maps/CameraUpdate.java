// 替身（stubs/）：高德地图 SDK 的镜头移动，移到哪里、放大到几级。
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
