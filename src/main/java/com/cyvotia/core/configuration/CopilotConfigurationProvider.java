package com.cyvotia.core.configuration;

/**
 * The SDK's configuration; a value is null when it is not configured.
 */
public interface CopilotConfigurationProvider {

    String getBaseUrl();

    String getApplicationID();

    /**
     * This is boxed: null means not configured, which is distinct from false.
     */
    Boolean isGdprCompliant();

    ManageType getManageType();
}
