/*
 * Stand-in for the AMap location SDK (the served one calls outside hosts as soon as it is built and
 * gives no fix here): a location result, an android.location.Location with an error code (0 = a
 * fix) and the getters the app logs. No address lookup is done, so the address texts are empty.
 */
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {
    /** No location permission. */
    static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No fix came in time. */
    static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private int errorCode;
    private String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /** 1 satellites, 5 network. */
    public int getLocationType() {
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? 1 : 5;
    }

    /** 1 good, 0 weak, -1 not a satellite fix. */
    public int getGpsAccuracyStatus() {
        if (!LocationManager.GPS_PROVIDER.equals(getProvider())) {
            return -1;
        }
        return hasAccuracy() && getAccuracy() <= 50 ? 1 : 0;
    }

    public String getAddress() {
        return "";
    }

    public String getBuildingId() {
        return "";
    }

    public String getStreetNum() {
        return "";
    }
}
