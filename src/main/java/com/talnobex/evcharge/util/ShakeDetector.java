/*
 * Detects shakes from accelerometer readings: the constructor registers this listener at game
 * rate, each reading taken at least 80 ms after the last is compared with the previous one, and a
 * large enough change per millisecond calls the OnShakeListener. The last readings and time are
 * kept in fields between events, and unregisterListener stops delivery.
 */
package com.talnobex.evcharge.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
	// 速度阈值，当摇晃速度达到这值后产生作用  
	private static final int SHAKE_THRESHOLD = 2000;
	// 两次检测的时间间隔  
	private static final int SHAKE_INTERVAL = 80;
	private SensorManager sensorManager;
	private Sensor accelerometer;
	private OnShakeListener listener;
	//手机上一个位置时重力感应坐标 
	private float lastX;
	private float lastY;
	private float lastZ;
	//上次检测时间  
	private long lastTime;
	private Context context; 
	
	public interface OnShakeListener {
		void onShake();
	}

	public ShakeDetector(Context context){
		this.context = context;
		registerListener();
	}
	
	/**
	 * 注册加速度传感器监听
	 */
	public void registerListener(){
		  // 获取传感器管理器  
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);  
        // 获取加速度传感器  
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);  
        }  
        if (accelerometer !=null){
            // 注册监听器  
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);  
        }  
	}

	//记得调用
	public void unregisterListener(){
		sensorManager.unregisterListener(this);
	}

	/**
	 * 重力感应数据
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		float x,y,z;
		long currentTimeMillis = System.currentTimeMillis();  
		long timeInterval = currentTimeMillis - lastTime;  
        // Readings that arrive less than 80 ms after the last accepted one are dropped without
        // updating the stored position.
        if (timeInterval < SHAKE_INTERVAL){
			return;
		}
		lastTime = currentTimeMillis;
		x = event.values[0];
		y = event.values[1];
		z = event.values[2];

		//实时坐标 与上个 位置差值
		float deltaX = x - lastX;
		float deltaY = y - lastY;
		float deltaZ = z - lastZ;
		// 保存前一次的数据
		this.lastX = x;
		this.lastY = y;
		this.lastZ = z;
		//算出速度，判断是否发生了摇动
		double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
		if( speed >= SHAKE_THRESHOLD ){
			// A listener must be set through setShakeListener before shakes occur, since it is
			// called here without a check.
			listener.onShake();
		}
	}

	/**
	 * sensor上报数据精度变化，暂不需要，空实现
	 */
	@Override
	public void onAccuracyChanged(Sensor s, int i) {
	}

	/**
	 * 设置摇晃监听
	 */
	public void setShakeListener(OnShakeListener listener) {
		this.listener = listener;
	}
}
