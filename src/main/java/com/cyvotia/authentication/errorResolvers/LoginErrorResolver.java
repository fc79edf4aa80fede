/*
 * Maps a server error wrapped in a SpecificError onto LoginError values. It supplies the general,
 * connectivity and re-login cases, plus login-specific checks, to the base ErrorResolver.
 */
package com.cyvotia.authentication.errorResolvers;

import com.cyvotia.authentication.model.enums.LoginError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

/**
 * Resolves the Login error
 */
public class LoginErrorResolver extends ErrorResolver<LoginError> {
	//region Constructors
	public LoginErrorResolver(SpecificError<ServerError> specificError) {
		super(specificError);
	}
	//endregion

	@Override
	protected LoginError getGeneralError() {
		return LoginError.GeneralError;
	}

	@Override
	protected LoginError getConnectivityError() {
		return LoginError.ConnectivityError;
	}

	@Override
	protected LoginError getRequiresReloginError() {
		return LoginError.Unauthorized;
	}

	@Override
	protected LoginError getTypeSpecificError() {
		// The checks run in order, so an error flagged as both invalid permissions and invalid
		// parameters yields GeneralError. Two of the three results carry a composed debug message.
		if(isInvalidPermissions()){
			return LoginError.GeneralError.setDebugMessage(composeDebugMessage());
		} else if(isMarkedForDeletion()){
			return LoginError.MarkedForDeletion;
		} else if(isInvalidParameters()) {
			return LoginError.InvalidParameters.setDebugMessage(composeDebugMessage());
		}
		// Returned when none of the three checks matches.
		return null;
	}
}
