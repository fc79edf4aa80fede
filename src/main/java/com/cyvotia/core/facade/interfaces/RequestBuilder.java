package com.cyvotia.core.facade.interfaces;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Last step of a request chain.
 */
public interface RequestBuilder<T, E extends ErrorType> {
    /**
     * The returned Executable has sent nothing yet; sending happens in execute.
     */
    Executable<T, E> build();
}
