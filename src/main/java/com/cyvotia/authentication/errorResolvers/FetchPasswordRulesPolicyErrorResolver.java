/*
 * Maps a failed fetch of the password rules to a FetchPasswordRulesPolicyError, using only general
 * and connectivity values.
 */
package com.cyvotia.authentication.errorResolvers;

import com.cyvotia.authentication.model.enums.FetchPasswordRulesPolicyError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

public class FetchPasswordRulesPolicyErrorResolver extends ErrorResolver<FetchPasswordRulesPolicyError> {

    public FetchPasswordRulesPolicyErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected FetchPasswordRulesPolicyError getGeneralError() {
        return FetchPasswordRulesPolicyError.GeneralError;
    }

    @Override
    protected FetchPasswordRulesPolicyError getConnectivityError() {
        return FetchPasswordRulesPolicyError.ConnectivityError;
    }

    /**
     * A relogin condition is reported as GeneralError too, so callers never receive a relogin
     * value from this resolver.
     */
    @Override
    protected FetchPasswordRulesPolicyError getRequiresReloginError() {
        return FetchPasswordRulesPolicyError.GeneralError;
    }

    /**
     * There is no type-specific case: this returns null for every error.
     */
    @Override
    protected FetchPasswordRulesPolicyError getTypeSpecificError() {
        return null;
    }
}
