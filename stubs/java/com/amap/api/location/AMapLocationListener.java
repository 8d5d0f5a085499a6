/*
 * Stand-in for the AMap location SDK (the served one calls outside hosts as soon as it is built and
 * gives no fix here): the listener that receives each result of AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
