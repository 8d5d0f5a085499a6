/*
 * Stand-in for the AMap location SDK (the served one calls outside hosts as soon as it is built and
 * gives no fix here): the client's settings, as the app sets them. Every start gives one result
 * (satellites or network, whichever answers first); there is no cache to turn off.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        SignIn
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }

    public void setLocationPurpose(AMapLocationPurpose purpose) {
    }
}
