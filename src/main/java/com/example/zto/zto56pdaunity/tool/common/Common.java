package com.example.zto.zto56pdaunity.tool.common;

import android.content.Context;

import com.example.zto.zto56pdaunity.tool.PrefTool;

/**
 * The backend's addresses and the key that signs each request. The addresses come from the
 * settings (pref keys {@link #BACKGROUND_ADDRESS_KEY} and {@link #APP_SERVICE_ADDRESS_KEY}),
 * which the settings screen's server-address row edits.
 */
public class Common {
    public static final String BACKGROUND_ADDRESS_KEY = "background_address_url";
    public static final String APP_SERVICE_ADDRESS_KEY = "app_service_address_url";
    private static final String DEFAULT_BACKGROUND_ADDRESS = "http://localhost:18080/background";
    private static final String DEFAULT_APP_SERVICE_ADDRESS = "http://localhost:18080/appService";

    public static String backgroundAddressUrl = DEFAULT_BACKGROUND_ADDRESS;
    public static String appServiceAddressUrl = DEFAULT_APP_SERVICE_ADDRESS;
    /** Joined to each request's param before it is hashed into data_digest. */
    public static String ztoKey = "pda-digest-key";
    /** The kind of APK that the version check asks for. */
    public static String versionsType = "1";

    /** Reads both addresses from the settings. */
    public static void loadAddress(Context context) {
        backgroundAddressUrl = PrefTool.getString(context, BACKGROUND_ADDRESS_KEY, DEFAULT_BACKGROUND_ADDRESS);
        appServiceAddressUrl = PrefTool.getString(context, APP_SERVICE_ADDRESS_KEY, DEFAULT_APP_SERVICE_ADDRESS);
    }

    /** Stores both addresses in the settings and uses them from now on. */
    public static void saveAddress(Context context, String background, String appService) {
        PrefTool.setString(context, BACKGROUND_ADDRESS_KEY, background);
        PrefTool.setString(context, APP_SERVICE_ADDRESS_KEY, appService);
        loadAddress(context);
    }
}
