/*
 * Stand-in for the AMap location SDK (the served one calls outside hosts as soon as it is built and
 * gives no fix here), built on Android's LocationManager: each startLocation asks the enabled GPS
 * and network providers for one fix and hands the first to the listener on the main thread; when
 * none comes within 30 s (the SDK's own time-out), or location is not permitted, the listener gets
 * an error location (error code not 0) instead.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final long TIME_OUT = 30000;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean waiting;

    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeOut = () -> deliver(error(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位超时，未获得定位结果"));

    public AMapLocationClient(Context context) throws Exception {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        stopLocation();
        waiting = true;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, 0L, 0f, fixListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            handler.post(() -> deliver(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限")));
            return;
        }
        handler.postDelayed(timeOut, TIME_OUT);
    }

    /** Ends a fix under way and lets the listener go. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void stopLocation() {
        waiting = false;
        handler.removeCallbacks(timeOut);
        locationManager.removeUpdates(fixListener);
    }

    private void deliver(AMapLocation location) {
        if (!waiting) {
            return;
        }
        stopLocation();
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
