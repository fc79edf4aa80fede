package com.cyvotia.authentication.communication.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link DeviceDetailsRequestObject} that includes information regarding push notification registration.
 * in essence extension of {@link DeviceDetailsRequestObject}
 * </br>
 * use as part of json dto for network request
 */

public class ExtendedDeviceDetailsRequestObject extends DeviceDetailsRequestObject {
    @SerializedName("pushNotificationDetails")
    private PushNotificationDetailsRequestObject mPushNotificationDetails;
    @SerializedName("copilotSdkVersion")
    private String mCopilotSdkVersion;

    /**
     * The push token and the sandbox flag are sent together under "pushNotificationDetails", and
     * the SDK version is sent under "copilotSdkVersion".
     */
    public ExtendedDeviceDetailsRequestObject(Context applicationContext
            , String pushNotificationToken, boolean isSandbox) {
        super(applicationContext);
        mPushNotificationDetails = new PushNotificationDetailsRequestObject(pushNotificationToken, isSandbox);
        // This version string is fixed here and must be changed by hand whenever the SDK version
        // changes.
        mCopilotSdkVersion = "4.4.0";
    }

    /**
     * A wrapping class for making the push notification registration details - part of network request dto
     */
    private static class PushNotificationDetailsRequestObject {

        /**
         * Gson writes the token under "token" and the sandbox flag under "isSandbox". Renaming
         * these fields is safe, but changing the annotation values changes the wire format.
         */
        @SerializedName("token")
        private String mPushNotificationToken;
        @SerializedName("isSandbox")
        private boolean mIsSandBoxPush = false;

        PushNotificationDetailsRequestObject(String pushNotificationToken, boolean isSandBoxPushNotification) {
            mPushNotificationToken = pushNotificationToken;
            mIsSandBoxPush = isSandBoxPushNotification;
        }
    }
}
