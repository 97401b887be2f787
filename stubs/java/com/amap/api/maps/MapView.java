// 替身（stubs/）：高德地图 SDK 的地图控件。真的地图要靠原生的 GL 引擎画，这里只是一个普通的 View，带着一个 AMap。
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final AMap map = new AMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        map.onResume();
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * This only empties the overlay list; the SDK's onDestroy also frees its map engine.
     */
    public void onDestroy() {
        map.clear();
    }
}
