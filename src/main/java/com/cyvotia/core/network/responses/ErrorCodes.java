/*
 * Integer constants named after HTTP status codes; each value is the standard HTTP code of that
 * name, such as 404 for not found.
 */
package com.cyvotia.core.network.responses;

public class ErrorCodes {

    public final static int SERVER_ERROR = 500;
    public final static int BAD_REQUEST = 400;
    public final static int UNAUTHORIZED = 401;
    public final static int FORBIDDEN = 403;
    public final static int NOT_FOUND = 404;
    public final static int NOT_ALLOWED = 405;
    public final static int CONFLICT = 409;
    public final static int PRECONDITION_FAILED = 412;

}
