package com.cyvotia.core.facade.interfaces;

import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * A built request; execute sends it and reports to the listener.
 */
public interface Executable<T, E extends ErrorType> {
    /**
     * Each call sends the request again and reports once to this listener.
     */
    void execute(RequestListener<T, E> requestListener);
}
