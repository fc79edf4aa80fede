/*
 * Reads the SDK settings from the application's manifest meta-data once, in the constructor, and
 * then serves them from fields. Any value that is not found stays null, and the validator later
 * turns that into a configuration error.
 */
package com.cyvotia.core.configuration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import timber.log.Timber;

public class ManifestConfigurationProvider implements CopilotConfigurationProvider {

    private String mBaseUrl;
    private String mApplicationID;
    /**
     * Boxed so that an absent flag can stay null, which is distinct from an explicit false.
     */
    private Boolean mIsGdprCompliant;
    private ManageType mManageType;

    public static final String CONFIGURATION_BASE_URL_KEY = "com.cyvotia.ENVIRONMENT_URL";

    public static final String CONFIGURATION_APPLICATION_ID = "com.cyvotia.APPLICATION_ID";

    public static final String CONFIGURATION_IS_GDPR_COMPLIANT = "com.cyvotia.IS_GDPR_COMPLIANT";

    public static final String CONFIGURATION_MANAGE_TYPE = "com.cyvotia.MANAGE_TYPE";


    public ManifestConfigurationProvider(Context context) {
        parseMetaData(context);
    }

    private void parseMetaData(Context context) {
        ApplicationInfo info;
        try {
            PackageManager manager = context.getPackageManager();
            info = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data at all. The next line
            // then throws a NullPointerException, which is caught below, and every field stays
            // null.
            Bundle bundle = info.metaData;
            mBaseUrl = bundle.getString(CONFIGURATION_BASE_URL_KEY);
            mApplicationID = bundle.getString(CONFIGURATION_APPLICATION_ID);
            mManageType = ManageType.fromString(bundle.getString(CONFIGURATION_MANAGE_TYPE));

            if (mManageType == ManageType.YourOwn) {
                // GDPR compliance is always off for YourOwn
                mIsGdprCompliant = false;
            } else {
                // Set only when the key is present. Bundle.getBoolean falls back to false when the
                // stored value is not a boolean, for example a string.
                if (bundle.get(CONFIGURATION_IS_GDPR_COMPLIANT) != null) {
                    mIsGdprCompliant = bundle.getBoolean(CONFIGURATION_IS_GDPR_COMPLIANT);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e("Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            // Catching the NullPointerException means a missing meta-data block does not stop
            // construction; the failure shows up only as a log line and null getters.
            Timber.e("Failed to load meta-data, NullPointer: " + e.getMessage());
        }
    }

    @Override
    public String getBaseUrl() {
        return mBaseUrl;
    }

    @Override
    public String getApplicationID() {
        return mApplicationID;
    }

    @Override
    public Boolean isGdprCompliant() {
        return mIsGdprCompliant;
    }

    @Override
    public ManageType getManageType() {
        return mManageType;
    }
}
