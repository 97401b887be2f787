// 替身（stubs/）：高德导航 SDK 的导航类型。
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1;
    public static final int EMULATOR = 2;
}
