/*
 * Hands out user managers only as UserAPI: createUserManager passes its five arguments straight to
 * UserManager, and createNullUserManager returns a new UserManagerNull on each call.
 */
package com.cyvotia.user.managers;

import android.content.Context;

import com.cyvotia.authentication.interfaces.SessionLifeTime;
import com.cyvotia.core.TokenProviderContainer;
import com.cyvotia.user.interfaces.UserAPI;

/**
 * Builds the user layer, whose classes are private to this package.
 */
public final class UserManagerFactory {

    /**
     * Private, so the class is used only through its static methods.
     */
    private UserManagerFactory() {
    }

    public static UserAPI createUserManager(String baseUrl, Boolean isGdprCompliant, Context context,
                                            SessionLifeTime lifeTimeProvider, TokenProviderContainer tokenProviderContainer) {
        return new UserManager(baseUrl, isGdprCompliant, context, lifeTimeProvider, tokenProviderContainer);
    }

    public static UserAPI createNullUserManager() {
        return new UserManagerNull();
    }
}
