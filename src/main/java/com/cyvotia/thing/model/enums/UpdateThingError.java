/*
 * Names five failures of updating a thing, among them invalid parameters and a missing thing;
 * setDebugMessage returns the same constant, so the message can be attached where the constant is
 * returned.
 */
package com.cyvotia.thing.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of updating a thing.
 */
public enum UpdateThingError implements ErrorType<UpdateThingError> {
    RequiresRelogin, ThingNotFound, InvalidParameters, ConnectivityError, GeneralError;

    private String mDebugMessage;

    @Override
    public UpdateThingError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
