package com.cyvotia.core.configuration;

/**
 * Thrown at setup when the manifest configuration is missing or invalid.
 */
public class CopilotWrongConfigurationException extends RuntimeException {

    /**
     * It is unchecked, so setup code need not declare it, and setup ends unless it is caught.
     */
    public CopilotWrongConfigurationException(String message) {
        super(message);
    }
}
