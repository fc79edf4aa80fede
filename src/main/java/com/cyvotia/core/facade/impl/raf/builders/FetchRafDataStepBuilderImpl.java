/*
 * Wraps the RafAPI referral-data call in the build/execute pattern: build() returns an Executable,
 * and only when execute() is given a listener is getRafData called, with that listener passed
 * straight through to receive the result or a FetchRafDataError.
 */
package com.cyvotia.core.facade.impl.raf.builders;

import com.cyvotia.core.facade.interfaces.Executable;
import com.cyvotia.core.facade.interfaces.RequestBuilder;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.raf.interfaces.RafAPI;
import com.cyvotia.raf.model.RafData;
import com.cyvotia.raf.model.enums.FetchRafDataError;

public class FetchRafDataStepBuilderImpl implements RequestBuilder<RafData, FetchRafDataError> {
    private final RafAPI mRafAPI;

    public FetchRafDataStepBuilderImpl(final RafAPI rafApi) {
        mRafAPI = rafApi;
    }

    @Override
    public Executable<RafData, FetchRafDataError> build() {
        return new Executable<RafData, FetchRafDataError>() {
            @Override
            public void execute(final RequestListener<RafData, FetchRafDataError> requestListener) {
                // Each execute() call starts a separate getRafData call, so one Executable can be
                // run more than once.
                mRafAPI.getRafData(requestListener);
            }
        };
    }
}
