/*
 * Names the two supported management modes and parses one from manifest text.
 */
package com.cyvotia.core.configuration;

public enum ManageType {
    /**
     * Copilot APIs based system
     */
    CopilotConnect,

    /**
     * Your own APIs based authentication
     */
    YourOwn;

    /**
     * Matching ignores case, so "yourown" gives YourOwn, while null or any other text gives null.
     */
    public static ManageType fromString(String manageTypeString) {
        if (ManageType.YourOwn.name().equalsIgnoreCase(manageTypeString)) {
            return ManageType.YourOwn;
        } else if (ManageType.CopilotConnect.name().equalsIgnoreCase(manageTypeString)) {
            return ManageType.CopilotConnect;
        }
        return null;
    }
}
