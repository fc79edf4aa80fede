/*
 * Names four failures of disassociating; setDebugMessage returns the constant it changed, letting
 * a caller choose and annotate it in one expression, and the message stays on that shared constant
 * afterwards.
 */
package com.cyvotia.thing.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of disassociating a thing.
 */
public enum DisassociateThingError implements ErrorType<DisassociateThingError> {
    RequiresRelogin, ThingNotFound, ConnectivityError, GeneralError;

    private String mDebugMessage;

    @Override
    public DisassociateThingError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
