package com.cyvotia.core.network.networkLayer.rest;

/**
 * An error enum that carries a debug message.
 *
 * @param <T> the error type itself, returned by setDebugMessage for chaining
 */
public interface ErrorType<T> {

    /**
     * Returns the error itself, so a caller can set the message and return in one expression.
     */
    T setDebugMessage(String debugMessage);

    String getDebugMessage();
}
