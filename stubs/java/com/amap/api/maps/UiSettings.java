// 替身（stubs/）：高德地图 SDK 的界面设置。替身不画控件，这些设置没有作用。
package com.amap.api.maps;

public final class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setZoomPosition(int position) {
    }
}
