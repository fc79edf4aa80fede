/*
 * Names three failures of the can-associate check; each constant is a single shared instance, so a
 * message set through setDebugMessage stays on it until the next call replaces it.
 */
package com.cyvotia.thing.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of asking whether a thing can be associated.
 */
public enum CanAssociateThingError implements ErrorType<CanAssociateThingError> {
    RequiresRelogin, ConnectivityError, GeneralError;

    private String mDebugMessage;

    @Override
    public CanAssociateThingError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
