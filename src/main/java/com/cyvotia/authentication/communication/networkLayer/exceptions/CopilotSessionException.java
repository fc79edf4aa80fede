package com.cyvotia.authentication.communication.networkLayer.exceptions;

/**
 * The server rejected the session: the refresh token is no longer valid and the user must log in again.
 */
public class CopilotSessionException extends Exception {

    /**
     * The OAuth classes handle it like the general error: logged, no new token.
     */
    public CopilotSessionException(String message) {
        super(message);
    }
}
