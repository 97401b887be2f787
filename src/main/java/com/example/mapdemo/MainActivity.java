/*
 * Shows a map centred on the device's position and draws bike positions fetched from a server as
 * markers on it. The map's location layer calls activate and deactivate to start or stop a
 * location client that reports every 2000 ms. Each good fix in onLocationChanged is stored in the
 * shared SingletonA instance and draws or moves an accuracy circle and a position marker. The
 * query buttons clear the map, set buttonpressNumber to pick a marker icon, and start a background
 * thread that sends an HTTP GET, parses a JSON array of coordinates and hands the list to
 * addMarkersToMap, which redraws on the UI thread. Camera moves keep the map centre in SingletonA;
 * when a move ends, the area of radius ScanNumber around that centre is queried again and
 * outlined. Tapping a marker stores it as the destination and opens GPSNaviActivity.
 */
package com.example.mapdemo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.overlay.WalkRouteOverlay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.ericssonlabs.BarCodeTestActivity;
import com.example.navi.GPSNaviActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own listener for the map, the location client, route search, marker and
 * info-window clicks and camera moves. Every callback therefore reads and writes the same fields
 * below, and the map and location client always report back to this one instance.
 */
public class MainActivity extends Activity implements LocationSource//定位的接口
        ,AMapLocationListener//定位相关的监听接口
        ,View.OnClickListener, RouteSearch.OnRouteSearchListener
        ,AMap.OnMapClickListener , AMap.OnMarkerClickListener
        ,AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter
        ,AMap.OnCameraChangeListener

{

    private Context mContext;
    private MapView mapView;
    private WalkRouteOverlay walkRouteOverlay;
    private Marker mLocMarker;
    /**
     * Obtained once from mapView in initWidget. init, setUpMap and the end of onCreate all
     * register listeners on it, so they must run after initWidget.
     */
    private AMap aMap;
    /**
     * Created by activate or getMyLocation. Destroyed in deactivate, in onDestroy, in
     * getMyLocation before a new one is built, and after each good fix in onLocationChanged.
     * activate builds a new client only while this field is null.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Set by activate and cleared by deactivate. onLocationChanged ignores every fix while it is
     * null, so fixes that arrive after onPause are dropped.
     */
    private LocationSource.OnLocationChangedListener mListener;

    private TextView mTvTitle;
    private ImageView mIvBack;
    private Button mBtnCollection;
    private SensorEventHelper mSensorHelper;
    private LatLng latLng;
    private AMapLocation aMapLocationMessage;
    private ImageView mIvStu;
    private Circle mCircle;
    private UiSettings mUiSettings;//定义一个Ui设置对象
    /**
     * drawMarkers replaces this with a new list on each call. Each marker's attached object is its
     * index in latLngs.
     */
    private List<Marker> markers = new ArrayList<Marker>();
    /**
     * Assigned near the end of onCreate, so the click handlers can use it only after onCreate
     * returns. addMarkersToMap changes it, and drawMarkers draws every entry. With replace false,
     * earlier points stay in the list and are drawn again.
     */
    private List<LatLng> latLngs = null;
    /**
     * 首次定位
     */
    private boolean mFirstFix = false;
    /**
     * 查询结果中没有报警车辆
     */
    private boolean mWarning= false;
    /**
     * 查询结果中没有未归车辆
     */
    private boolean mUnReturn= false;
    /**
     * 查询结果中没有废弃车辆
     */
    private boolean mAll= false;
    /**
     * Title that addMarker and MarkerAdd give to the device-position marker.
     */
    public static final String LOCATION_MARKER_FLAG = "mylocation";
    private WalkRouteResult mWalkRouteResult;

    private RouteSearch mRouteSearch;
    /**
     * Starts at (0,0). onLocationChanged replaces it with each good fix.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(0,0);//起点
    /**
     * onLocationChanged moves this to a small offset from each fix, and onMarkerClick moves it to
     * the tapped marker. searchRouteResult uses it as the route target.
     */
    private LatLonPoint mEndPoint = new LatLonPoint(0,0);//终点
    /**
     * searchRouteResult sends a walk query only for this value. Any other routeType sends no
     * query.
     */
    private final int ROUTE_TYPE_WALK = 3;
    private ProgressDialog progDialog = null;

    //圆圈的颜色
    private static final int STROKE_COLOR = Color .argb (180, 3 , 145 , 255);
    /**
     * With alpha 10 of 255 the accuracy circle's fill is about 4% opaque. The stroke above, with
     * alpha 180, is about 71% opaque.
     */
    private static final int FILL_COLOR = Color .argb (10, 0 , 0 , 180);

    //得到的位置的纬度和经度
    Double geoLat;
    /**
     * Boxed values that stay null until the first good fix in onLocationChanged. onMarkerClick
     * declares locals with the same names, which hide these fields inside that method.
     */
    Double geoLng;

    Button btn_getlocation,btn_update,btn_personcenter,btn_warning,btn_unreturn,btn_jiangshi,btn_authention,btn_sacncode,btn_boost,btn_shrink;
    public int buttonpressNumber = 0;//0没功能，1是未归，2是全部废弃，3是告警
    LatLng main_location;

    /**
     * mapView.onCreate must run before initWidget asks it for the map. initWidget must run before
     * init, because registerListener uses aMap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = this.getApplicationContext();

        //这个是显示要的那个地图
        mapView = (MapView) findViewById(R.id.mMapView);
        //初始化地图
        mapView.onCreate(savedInstanceState);
        //初始化显示地图
        initWidget();
        //初始化在那个地图上显示出点
        init();

        /**
         * 点击定位按钮
         * 获取当前位置信息
         */
        btn_getlocation = (Button)findViewById(R.id.button_11);
        btn_getlocation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getMyLocation();
                Log.e("dianjidingwei","123456");
            }
        });

        //点击刷新按钮，更新浏览地图
        btn_update = (Button)findViewById(R.id.button8);
        // Clears every overlay, then runs the area query with the count toast. That query replaces
        // latLngs, so only its results are drawn, with the icon for the current buttonpressNumber;
        // while that value is 0, none are drawn.
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 aMap.clear();
                 UpdateCorpseBikeRequest(true);



            }
        });
        //点击用户中心进入用户头像中心
        btn_personcenter = (Button)findViewById(R.id.button5);
        btn_personcenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,Personalcenter.class);
                startActivity(intent);
            }
        });
        //查看有哪些自行车告警
        btn_warning = (Button)findViewById(R.id.button6);
        // All three query buttons share this reset. Both lists are emptied and the map cleared
        // before buttonpressNumber is set, so drawMarkers shows only the new request's results
        // with the matching icon. Here 3 selects the baojingche icon.
        btn_warning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markers.removeAll(markers);
                latLngs.removeAll(latLngs);
                markers.clear();
                aMap.clear();
                latLngs.clear();
                buttonpressNumber = 3;
                WarningBikeRequest();
            }
        });
        //查看未还的自行车
        btn_unreturn = (Button)findViewById(R.id.button4);
        // Same reset; 1 makes drawMarkers use the weihuanche icon.
        btn_unreturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markers.removeAll(markers);
                latLngs.removeAll(latLngs);
                markers.clear();
                aMap.clear();
                latLngs.clear();
                buttonpressNumber = 1;
                unreturnRequest();
            }
        });
        //显示全部废弃车辆
        btn_jiangshi = (Button)findViewById(R.id.btn_jiangshi);
        // Same reset; 2 makes drawMarkers use the bitmap built by getMyBitmap.
        btn_jiangshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markers.removeAll(markers);
                latLngs.removeAll(latLngs);
                markers.clear();
                aMap.clear();
                latLngs.clear();
                buttonpressNumber = 2;
                CorpseBikeRequest();

            }
        });

        //点击进入认证界面
        btn_authention = (Button)findViewById(R.id.buttonRegister);
        btn_authention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,Authentication.class);
                startActivity(intent);
            }
        });
        //点击进入扫码
        btn_sacncode = (Button)findViewById(R.id.button3);
        btn_sacncode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,BarCodeTestActivity.class);
                startActivity(intent);
            }
        });
        //点击扩大扫描范围
        btn_boost = (Button)findViewById(R.id.button_boost);
        // ScanNumber grows by 10 per click, but only while it is below 200 before the step. From
        // 190, one click gives 200; after that, clicks only clear the map. The query runs on its
        // own thread, and the ring is drawn at once around the last camera centre that
        // onCameraChange stored in SingletonA.
        btn_boost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aMap.clear();
                if (SingletonA.getInstance().ScanNumber<200){
                    SingletonA.getInstance().ScanNumber=SingletonA.getInstance().ScanNumber+10;
                    UpdateCorpseBikeRequest(true);
                    LatLng m_location = new LatLng(SingletonA.getInstance().StartgeoLat,SingletonA.getInstance().StartgeoLng);
                    addPolylinescircle(m_location,SingletonA.getInstance().ScanNumber);
                }
            }
        });
        //点击缩小一定范围
        btn_shrink = (Button)findViewById(R.id.shrink);
        // Takes 10 off ScanNumber while it is above 0. From 10 one click gives 0, and the ring
        // then has a radius of 0, so all its points sit on the centre.
        btn_shrink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aMap.clear();
                if (SingletonA.getInstance().ScanNumber>0){
                    SingletonA.getInstance().ScanNumber=SingletonA.getInstance().ScanNumber-10;
                    UpdateCorpseBikeRequest(true);
                    LatLng m_location = new LatLng(SingletonA.getInstance().StartgeoLat,SingletonA.getInstance().StartgeoLng);
                    addPolylinescircle(m_location,SingletonA.getInstance().ScanNumber);
                }
            }
        });


        latLngs = new ArrayList<LatLng>();
        // Registered last, so camera moves drive onCameraChange and onCameraChangeFinish only once
        // the lists and buttons exist.
        aMap.setOnCameraChangeListener(MainActivity.this);




    }

    /**
     * registerListener needs aMap, so this must follow initWidget. The route search reports to
     * onWalkRouteSearched on this activity.
     */
    public void init() {
        registerListener();

        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this );
    }

    /**
     * 开始搜寻路线规划方案，启动网络请求查询
     * @param mode 导航模式
     * @param routeType 路线规划的类型
     */
    public void searchRouteResult(int routeType, int mode) {
        if (mStartPoint == null ) {
            ToastUtil.show(mContext, "定位中，稍后再试..." );
            return;
        }
        if (mEndPoint == null ) {
            ToastUtil. show(mContext, "终点未设置" );
        }
        // onWalkRouteSearched closes this dialog when the walk search answers.
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);//开始使用 fromAndTo设置路径的起点和终点
        if (routeType == ROUTE_TYPE_WALK) {// 步行 路径规划
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode );//步行路线规划Query类。
            mRouteSearch .calculateWalkRouteAsyn(query);//异步路径规划步行模式查询
        }
    }

    /**
     * Reuses a single dialog instance across searches. Because it is cancelable, the user can
     * close it before the answer arrives.
     */
    private void showProgressDialog() { /*设置进度条样式*/
        if(progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog. STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索...");
        progDialog.show();
    }

    private void dissmissProgressDialog() {
        if (progDialog != null ) {
            progDialog.dismiss();
        }
    }


    /**
     * The marker click listener is set in setUpMap, not here.
     */
    private void registerListener()
    {
        aMap.setOnMapClickListener(MainActivity .this);
        aMap.setOnInfoWindowClickListener(MainActivity .this);
        aMap.setInfoWindowAdapter(MainActivity . this);
    }

    /**
     * Restarts location from scratch. It clears the map, replaces the location client with a new
     * one that has the same options as in activate, then jumps to the last stored position and
     * marks it.
     */
    public void getMyLocation() {
        aMap.clear();
        //还没有定位过时，下一次定位仍是首次定位
        mFirstFix = mCircle != null;
        if (aMapLocationMessage != null) {
            Toast.makeText(this,aMapLocationMessage.getAddress(),Toast.LENGTH_LONG).show();
        }
        Log.e("获取当前的位置是","123");

        Log.e("dingweidaolezheli","888888888");
        //先销毁上一次的定位客户端
        if (null != mlocationClient) {
            // The old client is destroyed first so that two clients never report to this listener
            // at the same time.
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 此方法为每隔固定时间会发起一次定位请求
        mlocationClient.startLocation();

        // Uses the last position that onLocationChanged stored in SingletonA, not the new fix,
        // which arrives asynchronously. The zoom level is 18, and MarkerAdd always adds a new
        // marker at that point.
        LatLng m_location = new LatLng(SingletonA.getInstance().LocationgeoLat,SingletonA.getInstance().LocationgeoLng);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(m_location,18));
        MarkerAdd(m_location);


    }

    /**
     * Builds the toast text from the count that UpdateCorpseBikeRequest stored just before. With
     * DataLength 4, the digit 4 sits between the two fixed parts, and the toast is centred on
     * screen.
     */
    private void showNotices() {

        String data = "附近有";
        String datalength = String.valueOf(SingletonA.getInstance().DataLength);
        String datalast = "辆自行车";
        data = data+datalength+datalast;
        Toast toast=Toast.makeText(getApplicationContext(),
                data,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    /**
     * The null check on aMap makes setUpMap run only once. The sensor helper is registered here,
     * and again in onResume after onPause has released it.
     */
    public void initWidget() {
        if (aMap == null) {
            aMap = mapView.getMap();//对amap进行实例化
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
            setUpMap();
        }

        mSensorHelper = new SensorEventHelper(this);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }

    public void initData() {

    }
    /**
     * Setting this activity as the location source makes the map call activate once the location
     * layer is enabled below. The map's own location button and zoom controls are hidden, and
     * marker taps go to onMarkerClick.
     */
    private void setUpMap() {

        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//定位，定位一次跳到当前位置
        /**
         * 设置缩放按钮的位置
         */

        mUiSettings.setZoomPosition(1);
        //设置缩放控制是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //aMap 监听Mark点击事件
        aMap.setOnMarkerClickListener(this);

    }

    /**
     * onPause nulls the sensor helper, so it is rebuilt here before it is registered.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();//来源于MapView ，调用 mapView.onResume() 来开始地图的运行。

        //暂停时释放了朝向传感器，回来时重新创建
        if (mSensorHelper == null) {
            mSensorHelper = new SensorEventHelper(this);
        }
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
    }

    /**
     * deactivate stops and drops the location client and clears mListener. mFirstFix is reset, so
     * the first fix after resuming takes the add branch in onLocationChanged.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        mapView.onPause(); //来源于 MapView , 调用 mapView.onPause() 来暂停地图的运行。
        deactivate();
        mFirstFix = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Destroys the map view and any location client still held.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy(); //来源于MapView ，调用 MapView.onDestroy() 来销毁地图的运行
        if(null != mlocationClient){
            mlocationClient.onDestroy();
        }
    }

    /**
     * Handles only fixes that arrive while activate's listener is set and that have error code 0.
     * A good fix updates the route start and end, the shared SingletonA coordinates and the map,
     * and then destroys the client, so it ends the 2000 ms updates.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation){
        String Address = amapLocation != null ? amapLocation.getAddress() : null;
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                aMapLocationMessage = amapLocation;
                 geoLat = amapLocation.getLatitude();
                 geoLng = amapLocation.getLongitude();
                mStartPoint = new LatLonPoint(geoLat , geoLng);
                // The end point is placed 0.001 degree north and 0.001 degree west of the fix. For
                // example, a fix at 30.2, 120.5 gives an end point of 30.201, 120.499.
                mEndPoint = new LatLonPoint(geoLat + 0.001 , geoLng - 0.001);
                // getMyLocation reads these values back to centre the camera.
                SingletonA.getInstance().LocationgeoLat = geoLat;
                SingletonA.getInstance().LocationgeoLng = geoLng;
                LatLng main_location = new LatLng(geoLat,geoLng);


                // The first fix adds the circle and marker; later fixes only move them. In both
                // cases the camera jumps to the fix at zoom 18.
                if (!mFirstFix) {
                    mFirstFix = true;
                    // The circle's radius is the fix accuracy in metres.
                    addCircle(main_location, amapLocation.getAccuracy());//添加定位精度圆
                    addMarker(main_location);//添加定位图标
                    mSensorHelper.setCurrentMarker(mLocMarker);//定位图标旋转
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(main_location,18));
                    Log.e("tracer8888888888","987654321");
                } else {
                    mCircle.setCenter(main_location);
                    mCircle.setRadius(amapLocation.getAccuracy());
                    mLocMarker.setPosition(main_location);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(main_location,18));
                    Log.e("tracer999999999","123456789");
                }
                // Only this one fix is handled by this client. A new fix needs getMyLocation or a
                // fresh activate after deactivate.
                mlocationClient.onDestroy();

            } else {
                // Failed fixes are only logged, with their error code and text; the map is left as
                // it is.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.i("AmapErr", errText);

            }
        }
    }

    /**
     * The listener is stored every time, but a client is built only while none exists, so repeated
     * activation keeps a single client. The client starts continuous high-accuracy fixes with
     * addresses every 2000 ms.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {

            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置是否只定位一次
            mLocationOption.setOnceLocation(false);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求
            mlocationClient.startLocation();
        }
    }


    /**
     * The field is set to null even when no client existed. This lets the next activate build a
     * new client.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。

        }
        mlocationClient = null;
    }

    /**
     * Keeps the circle in mCircle so that later fixes can move it and resize it instead of adding
     * another.
     */
    private void addCircle(LatLng latlng, double radius)
    {//绘制圆方法
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);//设置画笔的宽度
        options.fillColor(FILL_COLOR);//填充颜色
        options.strokeColor(STROKE_COLOR);//设置边框颜色
        options.center(latlng);
        options.radius(radius);
        mCircle = aMap.addCircle(options);
    }

    /**
     * Builds a marker only while mLocMarker is null. Once one exists, the update branch in
     * onLocationChanged moves it instead.
     */
    private void addMarker(LatLng latlng) {
        if (mLocMarker == null)
        {
            // The icon is anchored at its centre, so the marker's point sits in the middle of the
            // image rather than at its bottom edge.
            Bitmap bMap = BitmapFactory.decodeResource(this.getResources(),R.drawable.navi_map_gps_locked);
            BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(bMap);
            MarkerOptions options = new MarkerOptions();
            options.icon(des);
            //锚点设为图标中心
            options.anchor(0.5f,0.5f);
            options.position(latlng);
            Log.e("muqianweidushuzhi",String.valueOf(latlng.latitude));
            Log.e("muqianjingdushuzhi",String.valueOf(latlng.longitude));
            mLocMarker = aMap.addMarker(options);
            mLocMarker.setTitle(LOCATION_MARKER_FLAG);

        }

    }


    /**
     * Unlike addMarker, this always adds a new marker and points mLocMarker at it. getMyLocation
     * clears the map just before calling it.
     */
    private void MarkerAdd(LatLng latlng) {
            Log.e("muqianweidushuzhi",String.valueOf(latlng.latitude));
            Bitmap bMap = BitmapFactory.decodeResource(this.getResources(),R.drawable.navi_map_gps_locked);
            BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(bMap);
            MarkerOptions options = new MarkerOptions();
            options.icon(des);
            options.anchor(0.5f,0.5f);
            options.position(latlng);
            Log.e("tracer6666666666",String.valueOf(latlng.latitude));
            Log.e("tracer6666666666",String.valueOf(latlng.longitude));
            mLocMarker = aMap.addMarker(options);
            mLocMarker.setTitle(LOCATION_MARKER_FLAG);

    }

    //车辆列表和地图只在主线程改动；replace 时这次的结果换掉上次的
    private void addMarkersToMap(final List<LatLng> found, final boolean replace) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (replace) {
                    latLngs.clear();
                }
                // New points are appended after any kept ones, so a marker's index from
                // drawMarkers is its position in this combined list.
                latLngs.addAll(found);
                drawMarkers();// 添加车辆位置图标
            }
        });
    }

    /**
     * Draws every entry of latLngs with the icon chosen by buttonpressNumber: 1, 3 and 2 each pick
     * their own icon. For any other value, including the starting 0, no markers are added. Each
     * marker opens its info window straight away.
     */
    public void drawMarkers(){
        markers = new ArrayList<Marker>();
        for(int i = 0; i < latLngs.size(); i++) {
            Log.i("a", "i = "+i);
            latLng = latLngs.get(i);
            if(buttonpressNumber==1){
                Marker marker = aMap.addMarker(new MarkerOptions().position(new LatLng(latLng.latitude, latLng.longitude)).title("离我最近").snippet("").draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.weihuanche)));
                marker.setObject(i);
                marker.showInfoWindow();
                markers.add(marker);
            }
            if(buttonpressNumber==3){
                Marker marker = aMap.addMarker(new MarkerOptions().position(new LatLng(latLng.latitude, latLng.longitude)).title("离我最近").snippet("").draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.baojingche)));
                marker.setObject(i);
                marker.showInfoWindow();
                markers.add(marker);
            }
            if (buttonpressNumber==2){
                Marker marker = aMap.addMarker(new MarkerOptions().position(new LatLng(latLng.latitude, latLng.longitude)).title("离我最近").snippet("").draggable(true).icon(BitmapDescriptorFactory.fromBitmap(getMyBitmap("123"))));
                marker.setObject(i);
                marker.showInfoWindow();
                markers.add(marker);
            }



        }
    }

    /**
     * Draws the text in red at size 30 onto a bitmap copy of the jiangshiche icon. The text
     * baseline starts 80 px from the left and 60 px from the top, so the icon must be larger than
     * that for the text to show.
     */
    protected Bitmap getMyBitmap(String pm_val) {
        Bitmap bitmap = BitmapDescriptorFactory.fromResource(R.drawable.jiangshiche).getBitmap();

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Canvas canvas = new Canvas(bitmap);
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(30);
        textPaint.setColor(getResources().getColor(R.color.red));
        canvas.drawText(pm_val, 80, 60, textPaint);
        return bitmap;
    }



    private View getView(final String title, final String snippet) {//加载自定义样式的标记视图
        View view = getLayoutInflater().inflate(R.layout.marker,
                null);
        TextView titleView = (TextView)view.findViewById(R.id.marker_text);
        return view;
    }

    private void stopLocation() {
        // 停止定位
        mlocationClient.stopLocation();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult arg0 , int arg1) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult arg0 , int arg1) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult arg0 , int arg1) {

    }

    /**
     * A tap anywhere on the map removes the last walk route drawn.
     */
    @Override
    public void onMapClick(LatLng arg0) {
        if (walkRouteOverlay != null) {
            walkRouteOverlay.removeFromMap();
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker arg0) {

    }

    /**
     * The progress dialog is closed first, so it closes on every outcome. On success the first
     * path is drawn between the result's start and end and the camera fits the route. Any other
     * error code goes to ToastUtil.showerror.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        dissmissProgressDialog();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mWalkRouteResult = result;
                    final WalkPath walkPath = mWalkRouteResult.getPaths()
                            .get(0);
                    walkRouteOverlay = new WalkRouteOverlay(
                            this, aMap, walkPath,
                            mWalkRouteResult.getStartPos(),
                            mWalkRouteResult.getTargetPos());

                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay.addToMap();
                    walkRouteOverlay.zoomToSpan();

                    int dis = (int) walkPath.getDistance();
                    int dur = (int) walkPath.getDuration();


                } else if (result != null) {
                    List<WalkPath> getPaths = result.getPaths();

                }
            }
        } else {
            ToastUtil.showerror(this.getApplicationContext(), errorCode);
        }
    }
    /**
     * Makes the marker drop in with a bounce over 1500 ms. The start point is the marker projected
     * 100 px higher on screen. Each frame, 16 ms apart, mixes start and end by the interpolated t:
     * t 0 is the raised point, t 1 is the marker's real position. Frames stop once t reaches 1.
     */
    public void jumpPoint(final Marker marker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        final LatLng markerLatlng = marker.getPosition();
        Point markerPoint = proj.toScreenLocation(markerLatlng);
        // A negative y offset moves the point up the screen.
        markerPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(markerPoint);
        final long duration = 1500;

        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed
                        / duration);
                double lng = t * markerLatlng.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }






    private void sendRequestLoginHttpClient(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClient httpCient = new DefaultHttpClient();
                try{
                    String urlString = "http://www.service-host.example/appserver/servlet/AppMchLoginServlet?name=USERNAME&pwd=PASSWORD";
                    Log.e("fu wu qi fan hui de jie guo shi ",urlString);
                    HttpGet httpGet = new HttpGet(urlString);
                    HttpResponse httpResponse = httpCient.execute(httpGet);
                    if (httpResponse.getStatusLine().getStatusCode() == 200){
                        String response = EntityUtils.toString(httpResponse.getEntity(),"utf-8");
                        JSONObject obj = new JSONObject(response);
                        String user_id = obj.getString("id");
                        String money = obj.getString("money");
                        String useBikeId = obj.getString("useBikeId");
                        String useBikeTime = obj.getString("useBikeTime");
                        Log.e("userid is ",user_id);
                        Log.e("money is",money);
                        Log.e("useBikeId is",useBikeId);
                        Log.e("useBikeTime",useBikeTime);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void sendRequestUserBikeHttpClient(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClient httpCient = new DefaultHttpClient();
                try{
                    String m_str = "http://192.168.3.241/dblive/servlet/AppUseBikeServlet?id=USER_ID&pwd=PASSWORD&bikeId=2008";
                    Log.e("fu wu qi fan hui de jie guo shi ",m_str);
                    HttpGet httpGet = new HttpGet(m_str);
                    HttpResponse httpResponse = httpCient.execute(httpGet);
                    if (httpResponse.getStatusLine().getStatusCode() == 200){
                        String response = EntityUtils.toString(httpResponse.getEntity(),"utf-8");
                        JSONObject obj = new JSONObject(response);
                        String ret = obj.getString("ret");
                        Log.e("tracer88888888888888888888",ret);
                        String pwd = obj.getString("pwd");
                        Log.e("tracer99999999999999999999","pwd received");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void getLocationlantandrlatRequest(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClient httpCient = new DefaultHttpClient();
                try{
                    String m_str = "http://192.168.3.241/dblive/servlet/BikeGpsServlet?lng=121.056277&lat=30.897572";
                    Log.e("yong hu fa song de IP shi ",m_str);
                    HttpGet httpGet = new HttpGet(m_str);
                    HttpResponse httpResponse = httpCient.execute(httpGet);
                    if (httpResponse.getStatusLine().getStatusCode() == 200){
                        HttpEntity entity = httpResponse.getEntity();
                        String response = EntityUtils.toString(entity,"utf-8");
                        JSONArray jsonArray = new JSONArray(response);
                        Log.e("ceshi",String.valueOf(jsonArray.length())+"长度");

                        if (jsonArray.length()==0){
                            Log.e("zhou wei mei you ke yong de che liang","no bike");
                        }
                        else{
                            for (int i = 0;i<jsonArray.length();i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String lng = jsonObject.getString("lng");
                                String lat = jsonObject.getString("lat");
                                String id = jsonObject.getString("id");
                                Log.e("lng data is",lng);
                                Log.e("lat data is",lat);
                                Log.e("id data is",id);
                                //记录获取到的车辆坐标
                                Double jingdu = Double.parseDouble(lng);
                                Double weidu = Double.parseDouble(lat);
                                latLng = new LatLng(weidu,jingdu);
                                latLngs.add(latLng);
                            }

                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Runs on a new thread. It builds the query string from the user id and the URL-encoded
     * password and requests searchType 2 with every other parameter at 0. For user id 7 the tail
     * reads id=7, then the encoded pwd, then
     * searchType=2&searchId=0&searchDays=0&dist=0&lng=0&lat=0.
     */
    private void unreturnRequest() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClient httpCient = new DefaultHttpClient();
                try{
                    String m_str = getString(R.string.server) + "/appserver/servlet/AppBikeQueryServlet?";
                    String m_id = "id=";
                    String idnumber = SingletonA.getInstance().user_Id;
                    m_id = m_id+idnumber;
                    String pwd ="&pwd=";
                    String pwdnumber = SingletonA.getInstance().user_Password;
                    // Encoding keeps characters such as spaces or ampersands in the password from
                    // splitting the query. For example, "a b&c" becomes "a+b%26c". The user id is
                    // added as it stands.
                    pwd = pwd+URLEncoder.encode(pwdnumber, "utf-8");
                    String  searchType= "&searchType=2";
                    String  searchId="&searchId=0";
                    String  searchDays = "&searchDays=0";
                    String dist = "&dist=0";
                    String m_lng = "&lng=0";

                    String m_lat = "&lat=0";
                    m_id = m_id+pwd+searchType+searchId+searchDays+dist+m_lng+m_lat;
                    m_str= m_str+m_id;

                    // Masks the password in the log by replacing the exact pwd segment that was
                    // put into the URL.
                    Log.e("yong hu fa song de IP shi ",m_str.replace(pwd, "&pwd=***"));
                    HttpGet httpGet = new HttpGet(m_str);
                    HttpResponse httpResponse = httpCient.execute(httpGet);
                    // Any status other than 200 ends the thread without a message or a redraw.
                    if (httpResponse.getStatusLine().getStatusCode() == 200){
                        HttpEntity entity = httpResponse.getEntity();
                        String response = EntityUtils.toString(entity,"utf-8");
                        JSONArray jsonArray = new JSONArray(response);
                        Log.e("ceshi",String.valueOf(jsonArray.length())+"长度");

                        if (jsonArray.length()==0){
                            Log.e("zhou wei mei you ke yong de che liang","no bike");
                            // The flag is set here and cleared by the toast after it is shown on
                            // the UI thread.
                            mUnReturn = true;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mUnReturn){
                                        Toast.makeText(MainActivity.this,"暂时没有未还的自行车",Toast.LENGTH_SHORT).show();
                                        mUnReturn = false;
                                    }
                                }
                            });
                        }
                        else{
                            // Points are collected off the UI thread and handed over in one batch.
                            // If an object lacks lng, lat or id, or a coordinate does not parse,
                            // the exception is caught below and the whole batch is dropped.
                            final List<LatLng> found = new ArrayList<LatLng>();
                            for (int i = 0;i<jsonArray.length();i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String lng = jsonObject.getString("lng");
                                String lat = jsonObject.getString("lat");
                                String id = jsonObject.getString("id");
                                Log.e("lng data is",lng);
                                Log.e("lat data is",lat);
                                Log.e("id data is",id);
                                //把获取到的车辆坐标显示在地图上
                                Double jingdu = Double.parseDouble(lng);
                                Double weidu = Double.parseDouble(lat);
                                found.add(new LatLng(weidu,jingdu));


                            }
                            // With replace false, the points are added to latLngs. The button that
                            // started this request has already emptied that list.
                            addMarkersToMap(found, false);

                        }


                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }
    //显示全部废弃车辆的位置
    private void  CorpseBikeRequest() {
        // Works the same way as unreturnRequest, but with searchType 3 and searchId 2008. Each
        // object must also have power0, power1 and stop, or the whole batch is dropped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClient httpCient = new DefaultHttpClient();
                try {
                    String m_str = getString(R.string.server) + "/appserver/servlet/AppBikeQueryServlet?";
                    String m_id = "id=";
                    String idnumber = SingletonA.getInstance().user_Id;
                    m_id = m_id + idnumber;
                    String pwd = "&pwd=";
                    String pwdnumber = SingletonA.getInstance().user_Password;
                    pwd = pwd + URLEncoder.encode(pwdnumber, "utf-8");
                    String searchType = "&searchType=3";
                    String searchId = "&searchId=2008";
                    String searchDays = "&searchDays=0";
                    String dist = "&dist=0";
                    String m_lng = "&lng=0";

                    String m_lat = "&lat=0";
                    m_id = m_id + pwd + searchType + searchId + searchDays + dist + m_lng + m_lat;
                    m_str = m_str + m_id;

                    Log.e("yong hu fa song de IP shi ", m_str.replace(pwd, "&pwd=***"));
                    HttpGet httpGet = new HttpGet(m_str);
                    HttpResponse httpResponse = httpCient.execute(httpGet);
                    if (httpResponse.getStatusLine().getStatusCode() == 200) {
                        HttpEntity entity = httpResponse.getEntity();
                        String response = EntityUtils.toString(entity, "utf-8");
                        JSONArray jsonArray = new JSONArray(response);
                        Log.e("fu wu qi fan hui de shu ju chang du shi ", String.valueOf(jsonArray.length()) + "长度");

                        if (jsonArray.length() == 0) {
                            Log.e("zhou wei mei you ke yong de che liang", "no bike");
                            mAll = true;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mAll){
                                        Toast.makeText(MainActivity.this,"暂时没有你的的自行车信息",Toast.LENGTH_SHORT).show();
                                        mAll = false;
                                    }
                                }
                            });

                        } else {
                            final List<LatLng> found = new ArrayList<LatLng>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String lng = jsonObject.getString("lng");
                                String lat = jsonObject.getString("lat");
                                String power0 = jsonObject.getString("power0");
                                String power1 = jsonObject.getString("power1");
                                String stop = jsonObject.getString("stop");
                                String id = jsonObject.getString("id");
                                Log.e("lng data is", lng);
                                Log.e("lat data is", lat);
                                Log.e("id data is", id);
                                //把获取到的车辆坐标显示在地图上
                                Double jingdu = Double.parseDouble(lng);
                                Double weidu = Double.parseDouble(lat);
                                found.add(new LatLng(weidu, jingdu));


                            }
                            addMarkersToMap(found, false);

                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    //显示车辆告警的信息
    private void WarningBikeRequest() {
        // Works the same way as unreturnRequest, but with searchType 5. Each object must also have
        // power0, power1 and alert, or the whole batch is dropped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClient httpCient = new DefaultHttpClient();
                try {
                    String m_str = getString(R.string.server) + "/appserver/servlet/AppBikeQueryServlet?";
                    String m_id = "id=";
                    String idnumber = SingletonA.getInstance().user_Id;
                    m_id = m_id + idnumber;
                    String pwd = "&pwd=";
                    String pwdnumber = SingletonA.getInstance().user_Password;
                    pwd = pwd + URLEncoder.encode(pwdnumber, "utf-8");
                    String searchType = "&searchType=5";
                    String searchId = "&searchId=0";
                    String searchDays = "&searchDays=0";
                    String dist = "&dist=0";
                    String m_lng = "&lng=0";

                    String m_lat = "&lat=0";
                    m_id = m_id + pwd + searchType + searchId + searchDays + dist + m_lng + m_lat;
                    m_str = m_str + m_id;

                    Log.e("yong hu fa song de IP shi ", m_str.replace(pwd, "&pwd=***"));
                    HttpGet httpGet = new HttpGet(m_str);
                    HttpResponse httpResponse = httpCient.execute(httpGet);
                    if (httpResponse.getStatusLine().getStatusCode() == 200) {
                        HttpEntity entity = httpResponse.getEntity();
                        String response = EntityUtils.toString(entity, "utf-8");
                        JSONArray jsonArray = new JSONArray(response);
                        Log.e("ceshi", String.valueOf(jsonArray.length()) + "长度");

                        if (jsonArray.length() == 0) {
                            Log.e("zhou wei mei you ke yong de che liang", "no bike");
                            mWarning = true;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mWarning){
                                        Toast.makeText(MainActivity.this,"暂时没有报警的车辆",Toast.LENGTH_SHORT).show();
                                        mWarning = false;
                                    }
                                }
                            });
                        } else {
                            final List<LatLng> found = new ArrayList<LatLng>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String lng = jsonObject.getString("lng");
                                String lat = jsonObject.getString("lat");
                                String power0 = jsonObject.getString("power0");
                                String power1 = jsonObject.getString("power1");
                                String alert = jsonObject.getString("alert");
                                String id = jsonObject.getString("id");
                                Log.e("lng data is", lng);
                                Log.e("lat data is", lat);
                                Log.e("power0 data is", power0);
                                Log.e("power1 data is", power1);
                                Log.e("id data is", id);
                                //把获取到的车辆坐标显示在地图上
                                Double jingdu = Double.parseDouble(lng);
                                Double weidu = Double.parseDouble(lat);
                                found.add(new LatLng(weidu, jingdu));


                            }
                            addMarkersToMap(found, false);

                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    //点击地图上的标记时响应的事件，进入导航界面
    @Override


    public boolean onMarkerClick(Marker marker) {
        // Stores the tapped marker's position as the route end, both here and in SingletonA, then
        // opens GPSNaviActivity. Returning true marks the tap as handled.
        Toast.makeText(this,"线路正在努力加载中............",Toast.LENGTH_LONG).show();
        Log.e("ni dian ji de shi ","11111111111111111111");
        Double geoLat = marker.getPosition().latitude;
        Double geoLng = marker.getPosition().longitude;
        mEndPoint = new LatLonPoint(geoLat , geoLng);
        SingletonA.getInstance().EndgeoLat = geoLat;
        SingletonA.getInstance().EndgeoLng = geoLng;
        Intent intent = new Intent(MainActivity.this,GPSNaviActivity.class);
        startActivity(intent);
        return true;
    }

    //点击刷新扫描范围之后发出的请求
    private void UpdateCorpseBikeRequest(final boolean showCount) {
        // Queries around the last camera centre with radius ScanNumber. With ScanNumber 50 and a
        // centre of 30.2, 120.5, the tail reads
        // searchType=3&searchId=0&searchDays=0&dist=50&lng=120.5&lat=30.2. The result replaces
        // latLngs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClient httpCient = new DefaultHttpClient();
                try {
                    String m_str = getString(R.string.server) + "/appserver/servlet/AppBikeQueryServlet?";
                    String m_id = "id=";
                    String idnumber = SingletonA.getInstance().user_Id;
                    m_id = m_id + idnumber;
                    String pwd = "&pwd=";
                    String pwdnumber = SingletonA.getInstance().user_Password;
                    pwd = pwd + URLEncoder.encode(pwdnumber, "utf-8");
                    String searchType = "&searchType=3";
                    String searchId = "&searchId=0";
                    String searchDays = "&searchDays=0";
                    String dist = "&dist=";
                    String distNumber = String.valueOf(SingletonA.getInstance().ScanNumber) ;//扫描范围
                    dist = dist+distNumber;
                    String m_lng = "&lng=";
                    String m_lngNumber =String.valueOf(SingletonA.getInstance().StartgeoLng);
                    m_lng = m_lng+m_lngNumber;
                    String m_lat = "&lat=";
                    String m_latNumber = String.valueOf(SingletonA.getInstance().StartgeoLat);
                    m_lat = m_lat+m_latNumber;
                    m_id = m_id + pwd + searchType + searchId + searchDays + dist + m_lng + m_lat;
                    m_str = m_str + m_id;

                    Log.e("yong hu fa song de IP shi ", m_str.replace(pwd, "&pwd=***"));
                    HttpGet httpGet = new HttpGet(m_str);
                    HttpResponse httpResponse = httpCient.execute(httpGet);
                    if (httpResponse.getStatusLine().getStatusCode() == 200) {
                        HttpEntity entity = httpResponse.getEntity();
                        String response = EntityUtils.toString(entity, "utf-8");
                        JSONArray jsonArray = new JSONArray(response);
                        Log.e("fu wu qi fan hui de shu ju chang du shi ", String.valueOf(jsonArray.length()) + "长度");
                        // DataLength is stored before the toast is posted, so showNotices reports
                        // this response's count.
                        SingletonA.getInstance().DataLength = jsonArray.length();
                        // onCameraChangeFinish passes false, so plain map moves refresh without a
                        // toast. The buttons pass true.
                        if (showCount) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showNotices();
                                }
                            });
                        }

                        if (jsonArray.length() == 0) {
                            Log.e("zhou wei mei you ke yong de che liang", "no bike");
                            // No toast reads the flag on this path, so an empty area shows no
                            // message apart from the optional count toast.
                            mAll = true;
                        } else {
                            final List<LatLng> found = new ArrayList<LatLng>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String lng = jsonObject.getString("lng");
                                String lat = jsonObject.getString("lat");
                                String power0 = jsonObject.getString("power0");
                                String power1 = jsonObject.getString("power1");
                                String stop = jsonObject.getString("stop");
                                String id = jsonObject.getString("id");
                                Log.e("lng data is", lng);
                                Log.e("lat data is", lat);
                                Log.e("id data is", id);
                                //把获取到的车辆坐标显示在地图上
                                Double jingdu = Double.parseDouble(lng);
                                Double weidu = Double.parseDouble(lat);
                                found.add(new LatLng(weidu, jingdu));

                            }
                            // With replace true, latLngs holds only this query's points, so moving
                            // the map never piles up markers from earlier areas.
                            addMarkersToMap(found, true);

                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    //移动地图的时候改变圆的中心点
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Runs on each camera step and keeps the live map centre in SingletonA. The boost and
        // shrink buttons and the area query read it from there.
        LatLng latLng = cameraPosition.target;
        System.out.println(latLng.latitude+ "jinjin------"+ latLng.longitude);
        SingletonA.getInstance().StartgeoLat = latLng.latitude;
        SingletonA.getInstance().StartgeoLng = latLng.longitude;

    }
    //当停止移动地图的时候，进行自动刷新显示出实际情况
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Everything on the map is cleared, the area around the final centre is queried again
        // without a toast, and the search ring is drawn at once. The markers arrive later from the
        // query thread.
        aMap.clear();
        System.out.println("yidong888888888888888jinjin--weidu--jieshu999999999999");
        String jingdu = String.valueOf(SingletonA.getInstance().StartgeoLat);
        String weidu = String.valueOf(SingletonA.getInstance().StartgeoLng);
        Log.e("zui hou de jin gdu shi ",jingdu);
        Log.e("zui hou de wei du shi ",weidu);
         UpdateCorpseBikeRequest(false);
        LatLng m_location = new LatLng(SingletonA.getInstance().StartgeoLat,SingletonA.getInstance().StartgeoLng);
        addPolylinescircle(m_location,SingletonA.getInstance().ScanNumber);
    }

    /**
     * Approximates a circle of the given radius in metres with 360 points, one per degree. Each
     * offset in metres is turned into degrees using an Earth radius of 6371000.79 m.
     */
    public void addPolylinescircle(LatLng centerpoint,int radius){
        double pi = Math.PI;//圆周率
        double v = 6371000.79;//地球半径
        PolylineOptions polylineOptions = new PolylineOptions();
        int numbpoints = 360;//设置多边形的边数
        double phase = 2*pi/numbpoints;
        for (int i = 0;i<numbpoints;i++){
            double dx = radius*Math.cos(i*phase);
            double dy = radius*Math.sin(i*phase);
            // Metres per degree of longitude shrink with cos(latitude). At latitude 30°, a 100 m
            // east offset is 100 / (111195 × 0.866) ≈ 0.00104 degree.
            double dLng = dx/(v*pi*Math.cos(centerpoint.latitude*pi/180)/180);
            // One degree of latitude is v·π/180 ≈ 111195 m. A radius of 100 m therefore gives a
            // north offset of about 0.0009 degree.
            double dLat = dy/(v*pi/180);
            polylineOptions.add(new LatLng(centerpoint.latitude+dLat,centerpoint.longitude+dLng));
        }
        aMap.addPolyline(polylineOptions.width(10).useGradient(true).setDottedLine(true));


    }
}
