// 替身（stubs/）：高德搜索 SDK 的路线结果；替身只规划步行，这一种不会有结果。
package com.amap.api.services.route;

public class BusRouteResult {
}
