// 替身（stubs/）：高德搜索 SDK 的异常，带着错误信息。
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
