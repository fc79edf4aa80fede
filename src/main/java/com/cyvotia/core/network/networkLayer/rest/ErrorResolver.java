package com.cyvotia.core.network.networkLayer.rest;

import com.cyvotia.core.network.responses.ErrorCodes;
import com.cyvotia.core.network.responses.errors.ServerError;

/**
 * Maps a failed server call to the error enum of one operation.
 */
public abstract class ErrorResolver<T extends ErrorType> {

    private static final String CODE_MARKED_FOR_DELETION = "auth.markedForDeletion";
    private static final String CODE_INVALID_PERMISSIONS = "auth.invalidPermissions";
    private static final String CODE_INVALID_PARAMETERS = "util.invalidParameters";

    private final SpecificError<ServerError> mSpecificError;

    public ErrorResolver(SpecificError<ServerError> specificError) {
        mSpecificError = specificError;
    }

    protected abstract T getGeneralError();

    protected abstract T getConnectivityError();

    protected abstract T getRequiresReloginError();

    /**
     * @return the operation's own error for this failure, or null if none applies
     */
    protected abstract T getTypeSpecificError();

    /**
     * No response (or no error at all) is a connectivity error; then the operation's own error;
     * then 401 asks for a new login; anything else is a general error.
     */
    @SuppressWarnings("unchecked")
    public T resolve() {
        // A null error also counts as connectivity, so mSpecificError is never null in the steps
        // below.
        if (mSpecificError == null || mSpecificError.isConnectivityError()) {
            return withDebugMessage(getConnectivityError());
        }
        // The operation's own error takes precedence even over a 401, so a subclass can claim a
        // specific unauthorized case.
        T typeSpecificError = getTypeSpecificError();
        if (typeSpecificError != null) {
            // Returned as the subclass built it; no debug message is added here.
            return typeSpecificError;
        }
        if (mSpecificError.getHttpStatus() == ErrorCodes.UNAUTHORIZED) {
            return withDebugMessage(getRequiresReloginError());
        }
        return withDebugMessage(getGeneralError());
    }

    @SuppressWarnings("unchecked")
    private T withDebugMessage(T error) {
        // The error must not be null; a subclass getter returning null throws NullPointerException
        // here.
        error.setDebugMessage(composeDebugMessage());
        return error;
    }

    protected boolean isMarkedForDeletion() {
        return isErrorMatching(ErrorCodes.FORBIDDEN, CODE_MARKED_FOR_DELETION);
    }

    protected boolean isInvalidPermissions() {
        return isErrorMatching(ErrorCodes.FORBIDDEN, CODE_INVALID_PERMISSIONS);
    }

    protected boolean isInvalidParameters() {
        return isErrorMatching(ErrorCodes.BAD_REQUEST, CODE_INVALID_PARAMETERS);
    }

    /**
     * True when the server answered with this status and an error body with this code.
     */
    protected boolean isErrorMatching(int httpStatus, String errorCode) {
        // Only an HTTP failure with a parsed body can match. Connectivity failures, unexpected
        // failures and unreadable bodies give false.
        return mSpecificError != null
                && mSpecificError.getKind() == SpecificError.Kind.Http
                && mSpecificError.getHttpStatus() == httpStatus
                && mSpecificError.getError() != null
                && errorCode.equals(mSpecificError.getError().getErrorCode());
    }

    /**
     * Examples: "HTTP 403, errorCode: auth.markedForDeletion, message: ...", "Connectivity:
     * java.net.SocketTimeoutException", or "No response".
     */
    protected String composeDebugMessage() {
        if (mSpecificError == null) {
            return "No response";
        }
        if (mSpecificError.getKind() != SpecificError.Kind.Http) {
            Throwable t = mSpecificError.getThrowable();
            return mSpecificError.getKind() + ": " + (t != null ? t.toString() : "unknown");
        }
        ServerError error = mSpecificError.getError();
        return "HTTP " + mSpecificError.getHttpStatus()
                + (error != null ? ", errorCode: " + error.getErrorCode() + ", message: " + error.getMessage() : "");
    }
}
