package com.cyvotia.authentication.interfaces;

import com.cyvotia.authentication.communication.networkLayer.exceptions.CopilotGeneralErrorException;
import com.cyvotia.authentication.communication.networkLayer.exceptions.CopilotSessionException;
import com.cyvotia.authentication.model.Token;

import java.io.IOException;

/**
 * Source of the token that authenticated requests carry.
 */
public interface TokenProvider {

    /**
     * @return the current token, or null when none was obtained yet
     */
    Token getToken();

    /**
     * Obtains a new token synchronously and keeps it as the current one.
     *
     * @throws CopilotSessionException      the session was rejected; the user must log in again
     * @throws CopilotGeneralErrorException no token could be made of the answer
     * @throws IOException                  the server could not be reached
     */
    Token refreshToken() throws CopilotSessionException, CopilotGeneralErrorException, IOException;

    /**
     * @return true when a token can be obtained without the user (a stored session exists)
     */
    boolean canLoginSilently();
}
