// 替身（stubs/）：高德搜索 SDK 的步行规划结果。
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class WalkRouteResult {
    private final RouteSearch.FromAndTo fromAndTo;
    private final List<WalkPath> paths;

    WalkRouteResult(RouteSearch.FromAndTo fromAndTo) {
        this.fromAndTo = fromAndTo;
        // There is always exactly one path, in an unmodifiable list.
        paths = Collections.singletonList(new WalkPath(fromAndTo.from, fromAndTo.to));
    }

    public List<WalkPath> getPaths() {
        return paths;
    }

    public LatLonPoint getStartPos() {
        return fromAndTo.from;
    }

    public LatLonPoint getTargetPos() {
        return fromAndTo.to;
    }
}
