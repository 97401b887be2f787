/*
 * Turns a map marker to follow the phone's heading. The constructor finds the orientation sensor,
 * and callers register and unregister the listener around the time the map is active. Each reading
 * rotates whichever marker was last passed to setCurrentMarker.
 */
package com.example.mapdemo;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.amap.api.maps.model.Marker;

/**
 * 根据手机朝向旋转定位图标
 */
public class SensorEventHelper implements SensorEventListener {

    private SensorManager mSensorManager;
    private Sensor mSensor;
    private Marker mMarker;

    public SensorEventHelper(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    public void registerSensorListener() {
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void unRegisterSensorListener() {
        mSensorManager.unregisterListener(this, mSensor);
    }

    public void setCurrentMarker(Marker marker) {
        // A new marker is used from the next reading on, and null stops any rotation.
        mMarker = marker;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //手机朝向从正北顺时针计算，地图图标从正北逆时针旋转
        if (mMarker != null) {
            // For a heading of 90 degrees the marker is set to 270; readings that arrive before a
            // marker is set are dropped.
            mMarker.setRotateAngle(360 - event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
