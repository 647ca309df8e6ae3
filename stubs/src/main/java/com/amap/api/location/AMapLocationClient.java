// Stand-in for the AMap location SDK (com.amap.api.location): reports the position that the start or a
// test sets as "lat,lon,city" in the system property evcharge.location, else the device's last known
// fix from LocationManager with the city from Geocoder, every interval until stopped.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs one report task on a main-looper Handler: startLocation posts it unless already started,
 * and each run hands the fix from locate to every listener, then reposts itself after the option's
 * interval while started and not set to locate once. Unlike AMap's client, which takes fresh fixes
 * itself, this reads only the property or a cached fix.
 */
public class AMapLocationClient {
    /** AMap's codes for a missing permission and for no position to be had. */
    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_FIX = 13;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = locate();
            for (AMapLocationListener listener : listeners) {
                listener.onLocationChanged(location);
            }
            if (started && !option.isOnceLocation()) {
                handler.postDelayed(this, option.getInterval());
            } else {
                started = false;
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private AMapLocation locate() {
        String set = System.getProperty("evcharge.location");
        if (set != null) {
            String[] parts = set.split(",");
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(parts[0]));
            fix.setLongitude(Double.parseDouble(parts[1]));
            fix.setTime(System.currentTimeMillis());
            AMapLocation location = new AMapLocation(fix);
            location.setCity(parts[2]);
            return location;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (last == null || fix.getTime() > last.getTime())) {
                    last = fix;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(LocationManager.GPS_PROVIDER, ERROR_NO_PERMISSION);
        }
        if (last == null) {
            return new AMapLocation(LocationManager.GPS_PROVIDER, ERROR_NO_FIX);
        }
        AMapLocation location = new AMapLocation(last);
        try {
            List<Address> places = new Geocoder(context).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
            if (places != null && !places.isEmpty()) {
                location.setCity(places.get(0).getLocality());
                location.setAddress(places.get(0).getAddressLine(0));
            }
        } catch (Exception e) {
            // no place names: the fix stands without them
        }
        return location;
    }
}
