/*
 * Names the five ways associating can fail; setDebugMessage stores a text on the constant and
 * returns that same constant, so the shared instance keeps the latest message for every later
 * user.
 */
package com.cyvotia.thing.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of associating a thing with the signed-in user.
 */
public enum AssociateThingError implements ErrorType<AssociateThingError> {
    RequiresRelogin, ThingAlreadyAssociated, InvalidParameters, ConnectivityError, GeneralError;

    private String mDebugMessage;

    @Override
    public AssociateThingError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
