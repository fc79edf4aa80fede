/*
 * Turns the server's version-status string into a VersionStatus by name, ignoring case; for
 * example "notsupported" gives NotSupported, while a null response, a null string or any unlisted
 * word gives Unknown.
 */
package com.cyvotia.system.model;

import com.cyvotia.system.communication.responses.AppVersionResponse;

/**
 * Whether this app version is still supported.
 */
public class AppVersionStatusModel {

    public enum VersionStatus {
        Ok, NewVersionRecommended, NotSupported, Unknown;

        static VersionStatus fromString(String status) {
            for (VersionStatus versionStatus : values()) {
                // equalsIgnoreCase(null) returns false, so a null status runs through the whole
                // loop and reaches Unknown without an exception.
                if (versionStatus.name().equalsIgnoreCase(status))
                    return versionStatus;
            }
            return Unknown;
        }
    }

    private final VersionStatus mVersionStatus;

    private AppVersionStatusModel(VersionStatus versionStatus) {
        mVersionStatus = versionStatus;
    }

    public static AppVersionStatusModel fromResponse(AppVersionResponse response) {
        return new AppVersionStatusModel(VersionStatus.fromString(response != null ? response.getVersionStatus() : null));
    }

    public VersionStatus getVersionStatus() {
        return mVersionStatus;
    }
}
