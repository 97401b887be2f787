// 替身（stubs/）：高德定位 SDK 的定位结果，一个带错误码、错误信息和地址的 Location。
package com.amap.api.location;

import android.location.Location;

/**
 * Unlike the real AMapLocation, this stub has no city, province or street getters.
 */
public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private String address;

    AMapLocation(Location fix) {
        super(fix);
        errorCode = 0;
        errorInfo = "success";
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("gps");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    void setAddress(String address) {
        this.address = address;
    }
}
