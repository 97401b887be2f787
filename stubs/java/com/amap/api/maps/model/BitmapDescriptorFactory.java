// 替身（stubs/）：高德地图 SDK 的图标工厂，从位图或应用的图片资源做图标。
package com.amap.api.maps.model;

import android.app.ActivityThread;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    // 解出可改的位图：调用方会在上面写字
    public static BitmapDescriptor fromResource(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        return fromBitmap(BitmapFactory.decodeResource(ActivityThread.currentApplication().getResources(), resId, options));
    }
}
