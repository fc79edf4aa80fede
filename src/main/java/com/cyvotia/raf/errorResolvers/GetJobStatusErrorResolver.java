/*
 * Maps failed job-status polls onto GetJobStatusError for the ErrorResolver base class.
 * GetJobStatusError is the type that BaseRafPollingWorker hands to each subclass's
 * mapPollingError.
 */
package com.cyvotia.raf.errorResolvers;

import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;
import com.cyvotia.raf.model.enums.GetJobStatusError;

public class GetJobStatusErrorResolver extends ErrorResolver<GetJobStatusError> {

    public GetJobStatusErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected GetJobStatusError getGeneralError() {
        return GetJobStatusError.GeneralError;
    }

    @Override
    protected GetJobStatusError getConnectivityError() {
        return GetJobStatusError.ConnectivityError;
    }

    @Override
    protected GetJobStatusError getRequiresReloginError() {
        return GetJobStatusError.RequiresRelogin;
    }

    @Override
    protected GetJobStatusError getTypeSpecificError() {
        // An account marked for deletion becomes RequiresRelogin with a composed debug message;
        // every other error yields null from this method.
        if (isMarkedForDeletion())
            return GetJobStatusError.RequiresRelogin.setDebugMessage(composeDebugMessage());

        return null;
    }
}
