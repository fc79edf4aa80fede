/*
 * Lists the kinds of login failure, each of which can carry a debug message.
 */
package com.cyvotia.authentication.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

public enum LoginError implements ErrorType<LoginError>
{
    Unauthorized, InvalidParameters, MarkedForDeletion, ConnectivityError, GeneralError;

    private String mDebugMessage;

    @Override
    public LoginError setDebugMessage(String message)
    {
        // The message is written onto the shared enum constant, so a later call replaces it for
        // every holder of that constant.
        mDebugMessage = message;
        return this;
    }

    @Override
    public String getDebugMessage()
    {
        return mDebugMessage;
    }
}
