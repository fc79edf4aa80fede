/*
 * Collects device facts once, at construction, from Build and DeviceInfoUtil; Gson writes them
 * under the SerializedName keys.
 */
package com.cyvotia.authentication.communication.requests;

import android.content.Context;
import android.os.Build;

import com.cyvotia.core.utils.DeviceInfoUtil;
import com.google.gson.annotations.SerializedName;

/**
 * The device the SDK runs on, as sent to the server (part of a request body).
 */
public class DeviceDetailsRequestObject {
    @SerializedName("platform")
    private final String mPlatform;
    @SerializedName("osVersion")
    private final String mOsVersion;
    @SerializedName("manufacturer")
    private final String mManufacturer;
    @SerializedName("model")
    private final String mModel;
    @SerializedName("appVersion")
    private final String mAppVersion;

    public DeviceDetailsRequestObject(Context applicationContext) {
        mPlatform = DeviceInfoUtil.getPlatform();
        // This is the user-visible Android release string, not the API level number.
        mOsVersion = Build.VERSION.RELEASE;
        mManufacturer = Build.MANUFACTURER;
        mModel = Build.MODEL;
        // Needs a Context to read the app's version name; the Context itself is not kept.
        mAppVersion = DeviceInfoUtil.getApplicationVersionName(applicationContext);
    }
}
