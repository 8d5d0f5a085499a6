package com.example.zto.zto56pdaunity.tool;

import android.annotation.SuppressLint;
import android.os.Build;

public class DeviceManagerMy {
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** The device's serial number, or its build serial where the system hides it. */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSerialNumber() {
        String serial;
        try {
            serial = Build.getSerial();
        } catch (SecurityException e) {
            serial = Build.SERIAL;
        }
        return serial == null || serial.isEmpty() || Build.UNKNOWN.equals(serial) ? Build.FINGERPRINT.hashCode() + "" : serial;
    }
}
