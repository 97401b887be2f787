/*
 * Robolectric tests of the map screen against the local bike server. Each test starts with a GPS
 * fix at LAT/LNG, an orientation sensor and user 1001, then waits for the first query to return
 * two bikes. It then clicks buttons and checks toasts, markers, SingletonA fields and started
 * intents. Server answers come back on another thread, so checks go through waitFor or
 * waitForMarkersAt, and fixes are set on the shadow LocationManager through setFix.
 */
package com.example.mapdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.enums.NaviType;
import com.ericssonlabs.BarCodeTestActivity;
import com.example.navi.GPSNaviActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {
    // 定位点；stubs/bikes.csv 里 1001 的僵尸车有两辆在它 50 米内，第三辆在 56 米
    private static final double LAT = 30.897572;
    private static final double LNG = 121.056277;

    /**
     * Kept so a test can pause and resume this same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private AMap aMap;

    @Before
    public void launchWithFix() throws Exception {
        // JUnit runs ServerTest's @Before first, which clears these fields, so the user is set
        // again here.
        SingletonA.user_Id = "1001";
        SingletonA.user_Password = "123456";
        Context context = RuntimeEnvironment.getApplication();
        setFix(LAT);
        // Added before the activity is built so a lookup of the default orientation sensor finds
        // it; locationMarkerTurnsWithHeading sends its readings through this sensor.
        shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        aMap = ((MapView) activity.findViewById(R.id.mMapView)).getMap();
        // The first query with range 50 finds the two bikes within 50 m but not the one at 56 m,
        // so DataLength 2 marks that the first answer has arrived.
        waitFor(() -> SingletonA.DataLength == 2);
    }

    @Test
    public void fixCentresMapAndScanRangeChangesTheCount() throws Exception {
        assertEquals(LAT, aMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(LNG, aMap.getCameraPosition().target.longitude, 1e-9);

        activity.findViewById(R.id.button8).performClick();
        waitFor(() -> "附近有2辆自行车".equals(ShadowToast.getTextOfLatestToast()));

        // Boost raises the range from 50 to 60, which takes in the 56 m bike, so the count becomes
        // 3.
        activity.findViewById(R.id.button_boost).performClick();
        assertEquals(60, SingletonA.ScanNumber);
        waitFor(() -> "附近有3辆自行车".equals(ShadowToast.getTextOfLatestToast()));

        // Shrink brings the range back to 50, and the 56 m bike drops out again.
        activity.findViewById(R.id.shrink).performClick();
        assertEquals(50, SingletonA.ScanNumber);
        waitFor(() -> "附近有2辆自行车".equals(ShadowToast.getTextOfLatestToast()));

        // Boosting from 200 leaves the range at 200, so the test expects the boost to stop at that
        // value.
        SingletonA.ScanNumber = 200;
        activity.findViewById(R.id.button_boost).performClick();
        assertEquals(200, SingletonA.ScanNumber);
    }

    @Test
    public void finishedMapMoveRefreshesAroundNewCentre() throws Exception {
        // Moving 0.01 degrees north, about 1.1 km, makes the activity store the new centre in
        // StartgeoLat and query around it, where no bike is in range.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LAT + 0.01, LNG), 18));
        assertEquals(LAT + 0.01, SingletonA.StartgeoLat, 1e-9);
        waitFor(() -> SingletonA.DataLength == 0);
    }

    @Test
    public void kindButtonsMarkEachBikeOrSayThereIsNone() throws Exception {
        // button4 lists a bike at latitude 39.909230, far from the fix, so this list is not
        // limited to the scan range; markers follow the server's order.
        activity.findViewById(R.id.button4).performClick();
        waitForMarkersAt(30.898572, 30.896572, 39.909230);

        // This first list still includes the 56 m bike at 30.898072.
        activity.findViewById(R.id.btn_jiangshi).performClick();
        waitForMarkersAt(30.897772, 30.897272, 30.898072);
        // 刷新后只留下扫描范围里的车
        activity.findViewById(R.id.button8).performClick();
        // The bikes at 30.897772 (about 22 m) and 30.897272 (about 33 m) stay; the one at
        // 30.898072 (about 56 m) is beyond 50 m.
        waitForMarkersAt(30.897772, 30.897272);

        // User 1001 has no alarm bikes, so a toast is shown and the earlier markers are cleared.
        activity.findViewById(R.id.button6).performClick();
        waitFor(() -> "暂时没有报警的车辆".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(aMap.getMapScreenMarkers().isEmpty());
        // 密码里有 & 的运营商
        SingletonA.user_Id = "1002";
        SingletonA.user_Password = "654&321";
        // The server splits the query on &, so this password reaches it whole only if the request
        // URL-encodes it; the single alarm bike of 1002 then appears.
        activity.findViewById(R.id.button6).performClick();
        waitForMarkersAt(30.899572);
    }

    @Test
    public void locateShowsAddressAndPutsMarkerBack() {
        activity.findViewById(R.id.button_11).performClick();
        // The expected toast is the address in the stub's coordinate form, with six decimals.
        assertEquals("30.897572,121.056277", ShadowToast.getTextOfLatestToast());
        // After locating, the location marker is again the first screen marker, with
        // LOCATION_MARKER_FLAG as its title and the fix as its position.
        Marker marker = aMap.getMapScreenMarkers().get(0);
        assertEquals(MainActivity.LOCATION_MARKER_FLAG, marker.getTitle());
        assertEquals(LAT, marker.getPosition().latitude, 1e-9);
    }

    @Test
    public void locationMarkerTurnsWithHeading() {
        // Read by reflection so that the same marker object can be checked before and after pause
        // and resume.
        Marker marker = ReflectionHelpers.getField(activity, "mLocMarker");
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[] {90, 0, 0}).build());
        // 360 - 90 = 270.
        assertEquals(270, marker.getRotateAngle(), 1e-6);

        // 暂停再回来，又一次首次定位后图标照样跟着转
        controller.pause().resume();
        // Runs the location callback posted on resume, so the first fix after resuming comes
        // before the next sensor reading.
        ShadowLooper.idleMainLooper();
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[] {180, 0, 0}).build());
        // A heading of 180 gives 360 - 180 = 180, which shows the helper is still bound to this
        // marker.
        assertEquals(180, marker.getRotateAngle(), 1e-6);
    }

    @Test
    public void locateBeforeAnyFixWaitsForFirstFixThenStops() throws Exception {
        // With no fix, the started client reports failures until setFix below supplies a position.
        setFix(null);
        MainActivity early = Robolectric.setupActivity(MainActivity.class);
        AMap map = ((MapView) early.findViewById(R.id.mMapView)).getMap();
        early.findViewById(R.id.button_11).performClick();
        early.findViewById(R.id.button_11).performClick();
        setFix(LAT);
        // Two seconds of main-looper time let the repeating location callback, still running after
        // the failed attempts, report the new fix and centre the map.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(LAT, map.getCameraPosition().target.latitude, 1e-9);

        // 定到位以后不再有定位把地图拉回来
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LAT + 0.01, LNG), 18));
        // Five more seconds cover further callback intervals; the camera staying at the moved
        // point shows that locating stopped after the first fix.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(LAT + 0.01, map.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void buttonsOpenTheirScreensAndScanShowsCode() {
        activity.findViewById(R.id.buttonRegister).performClick();
        assertEquals(Authentication.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.button5).performClick();
        assertEquals(Personalcenter.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.button3).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(BarCodeTestActivity.class.getName(), scan.getComponent().getClassName());

        // The scanner is built from the very intent MainActivity started. Its scan request is then
        // answered through the shadow with RESULT_OK and code 2008.
        BarCodeTestActivity scanner = Robolectric.buildActivity(BarCodeTestActivity.class, scan).setup().get();
        scanner.findViewById(R.id.btn_scan_barcode).performClick();
        Intent ask = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", ask.getAction());
        shadowOf(scanner).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "2008"));
        assertEquals("2008", ((TextView) scanner.findViewById(R.id.tv_scan_result)).getText().toString());
    }

    @Test
    public void tappedBikeOpensWalkNavigationOrTellsItIsTooFar() throws Exception {
        activity.findViewById(R.id.button4).performClick();
        List<Marker> bikes = waitForMarkersAt(30.898572, 30.896572, 39.909230);

        // Setting up the navigation screen runs its onCreate, and the engine's init and route
        // callbacks produce the path checked below.
        ActivityController<GPSNaviActivity> navi = navigateTo(bikes.get(0));
        float[] distance = new float[1];
        // The expected length is the distance from the fix to the first bike at 30.898572,
        // 121.057277, rounded to whole metres.
        Location.distanceBetween(LAT, LNG, 30.898572, 121.057277, distance);
        AMapNavi aMapNavi = AMapNavi.getInstance(navi.get());
        assertEquals(Math.round(distance[0]), aMapNavi.getNaviPath().getAllLength());
        assertEquals(NaviType.GPS, aMapNavi.getNaviType());
        navi.pause().stop().destroy();

        // The third bike lies about 9 degrees of latitude north, over 1000 km away, so walk
        // planning fails and the route error is toasted.
        navigateTo(bikes.get(2));
        assertEquals("起点终点距离过长", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Calls the activity's marker callback directly, checks that it started GPSNaviActivity, and
     * builds that screen from the started intent.
     */
    private ActivityController<GPSNaviActivity> navigateTo(Marker bike) {
        activity.onMarkerClick(bike);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GPSNaviActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GPSNaviActivity.class, intent).setup();
    }

    // GPS 的当前位置，latitude 为 null 时没有位置
    private static void setFix(Double latitude) {
        Location fix = null;
        if (latitude != null) {
            fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude);
            fix.setLongitude(LNG);
            fix.setAccuracy(8);
        }
        Context context = RuntimeEnvironment.getApplication();
        // Passing null clears the last known GPS location, so the location client then reports
        // failures.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    // 等地图上的车辆标记，它们依次在这些纬度上
    private List<Marker> waitForMarkersAt(double... latitudes) throws Exception {
        // Returns the list only once its size matches, so waitFor keeps polling until that many
        // markers are on screen; their latitudes are then checked in order.
        List<Marker> markers = waitFor(() -> aMap.getMapScreenMarkers().size() == latitudes.length ? aMap.getMapScreenMarkers() : null);
        for (int i = 0; i < latitudes.length; i++) {
            assertEquals(latitudes[i], markers.get(i).getPosition().latitude, 1e-9);
        }
        return markers;
    }
}
