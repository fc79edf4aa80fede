package com.cyvotia.authentication.communication.networkLayer.exceptions;

/**
 * A token could not be had for a reason other than a rejected session (bad server answer, missing data).
 */
public class CopilotGeneralErrorException extends Exception {

    /**
     * Both OAuth classes log it and go on without a new token.
     */
    public CopilotGeneralErrorException(String message) {
        super(message);
    }
}
