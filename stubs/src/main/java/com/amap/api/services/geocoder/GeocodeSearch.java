// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): answers from the device's
// android.location.Geocoder, else places the city of the position set for the location stand-in
// (system property evcharge.location, "lat,lon,city") there; reports on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    /** AMap's result codes: success, and a failed lookup. */
    private static final int CODE_OK = 1000;
    private static final int CODE_FAILED = 1900;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Geocoder geocoder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        geocoder = new Geocoder(context);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final String name = query.getCity() + query.getLocationName();
        // the listener form: the blocking one waits for a geocoding service that the host lacks
        geocoder.getFromLocationName(name, 5, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                reportGeocode(name, addresses, CODE_OK);
            }

            @Override
            public void onError(String message) {
                reportGeocode(name, new ArrayList<Address>(), CODE_FAILED);
            }
        });
    }

    private void reportGeocode(String name, List<Address> addresses, int code) {
        GeocodeResult result = null;
        List<GeocodeAddress> found = new ArrayList<>();
        for (Address address : addresses) {
            found.add(new GeocodeAddress(new LatLonPoint(address.getLatitude(), address.getLongitude()),
                    address.getAddressLine(0)));
        }
        String set = System.getProperty("evcharge.location");
        if (found.isEmpty() && set != null && !name.isEmpty() && name.equals(set.split(",")[2])) {
            found.add(new GeocodeAddress(new LatLonPoint(Double.parseDouble(set.split(",")[0]),
                    Double.parseDouble(set.split(",")[1])), name));
            code = CODE_OK;
        }
        if (code == CODE_OK) {
            result = new GeocodeResult(found);
        }
        final GeocodeResult answer = result;
        final int rCode = code;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(answer, rCode);
                }
            }
        });
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = null;
        int code = CODE_OK;
        try {
            // This lookup runs on the calling thread, unlike the SDK, which searches in the
            // background; only the report is posted to the main thread.
            List<Address> found = geocoder.getFromLocation(query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
            result = new RegeocodeResult(new RegeocodeAddress(found.isEmpty() ? null : found.get(0).getAddressLine(0)));
        } catch (Exception e) {
            code = CODE_FAILED;
        }
        final RegeocodeResult answer = result;
        final int rCode = code;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(answer, rCode);
                }
            }
        });
    }
}
