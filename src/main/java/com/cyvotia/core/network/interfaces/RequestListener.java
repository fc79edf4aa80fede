package com.cyvotia.core.network.interfaces;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Result of a public SDK call: exactly one of the two is called once.
 */
public interface RequestListener<T, E extends ErrorType> {

    void success(T response);

    /**
     * E is an ErrorType, so it also carries a debug message.
     */
    void error(E error);
}
