// 替身（stubs/）：高德导航 SDK 的导航地图控件。真的控件要靠原生引擎画，这里只是一个普通的 View。
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class AMapNaviView extends View {

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These four lifecycle calls are empty here; in the SDK they create, resume, pause and release
     * the navigation map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
