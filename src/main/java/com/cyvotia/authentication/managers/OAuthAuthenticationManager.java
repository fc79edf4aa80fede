/*
 * Implements each AuthenticationAPI call as one request on one of two handlers. mServerHandler
 * serves calls made without a session (login, both sign-ups, silent login, password rules, reset
 * password, logout); mAuthenticatedServerHandler serves calls made within one. Calls answered with
 * a token go through SessionCallback, whose startsSession flag separates session starts from
 * renewals; the other calls use a plain ApiCallback. Each failure is turned into the call's own
 * error enum by a matching ErrorResolver subclass. Any listener may be null, and its result is
 * then dropped. Token state lives in the shared OAuthTokenProvider, which endSession and a refused
 * silent login clear.
 */
package com.cyvotia.authentication.managers;

import com.cyvotia.authentication.communication.networkLayer.rest.AuthenticatedApiServerHandler;
import com.cyvotia.authentication.communication.networkLayer.rest.AuthenticationServerHandler;
import com.cyvotia.authentication.communication.requests.ApproveTermOfUseRequest;
import com.cyvotia.authentication.communication.requests.ChangePasswordRequest;
import com.cyvotia.authentication.communication.requests.ElevateAnonymousRequest;
import com.cyvotia.authentication.communication.requests.LoginRequest;
import com.cyvotia.authentication.communication.requests.RefreshTokenRequest;
import com.cyvotia.authentication.communication.requests.ResetPasswordRequest;
import com.cyvotia.authentication.communication.requests.SetConsentRequest;
import com.cyvotia.authentication.communication.requests.SignupAnonymouslyRequest;
import com.cyvotia.authentication.communication.requests.SignupRequest;
import com.cyvotia.authentication.communication.responses.RequestSendVerificationEmailResponse;
import com.cyvotia.authentication.communication.responses.TokenResponse;
import com.cyvotia.authentication.errorResolvers.ApproveTermsOfUseErrorResolver;
import com.cyvotia.authentication.errorResolvers.ChangePasswordErrorResolver;
import com.cyvotia.authentication.errorResolvers.ConsentRefusedErrorResolver;
import com.cyvotia.authentication.errorResolvers.ElevateAnonymousUserErrorResolver;
import com.cyvotia.authentication.errorResolvers.FetchPasswordRulesPolicyErrorResolver;
import com.cyvotia.authentication.errorResolvers.LoginErrorResolver;
import com.cyvotia.authentication.errorResolvers.LoginSilentlyErrorResolver;
import com.cyvotia.authentication.errorResolvers.LogoutErrorResolver;
import com.cyvotia.authentication.errorResolvers.ResetPasswordErrorResolver;
import com.cyvotia.authentication.errorResolvers.SendVerificationEmailErrorResolver;
import com.cyvotia.authentication.errorResolvers.SignupAnonymouslyErrorResolver;
import com.cyvotia.authentication.errorResolvers.SignupErrorResolver;
import com.cyvotia.authentication.errorResolvers.UpdateUserConsentErrorResolver;
import com.cyvotia.authentication.interfaces.AuthChangedListenersRegistery;
import com.cyvotia.authentication.interfaces.AuthenticationAPI;
import com.cyvotia.authentication.interfaces.SessionLifeTimeProvider;
import com.cyvotia.authentication.model.ApproveTermOfUseModel;
import com.cyvotia.authentication.model.ElevateAnonymousUserModel;
import com.cyvotia.authentication.model.LoginDetailsModel;
import com.cyvotia.authentication.model.ResetPasswordModel;
import com.cyvotia.authentication.model.SignupDetailsModel;
import com.cyvotia.authentication.model.Token;
import com.cyvotia.authentication.model.enums.ApproveTermsOfUseError;
import com.cyvotia.authentication.model.enums.ChangePasswordError;
import com.cyvotia.authentication.model.enums.ConsentRefusedError;
import com.cyvotia.authentication.model.enums.ElevateAnonymousUserError;
import com.cyvotia.authentication.model.enums.FetchPasswordRulesPolicyError;
import com.cyvotia.authentication.model.enums.LoginError;
import com.cyvotia.authentication.model.enums.LoginSilentlyError;
import com.cyvotia.authentication.model.enums.LogoutError;
import com.cyvotia.authentication.model.enums.ResetPasswordError;
import com.cyvotia.authentication.model.enums.SendVerificationEmailError;
import com.cyvotia.authentication.model.enums.SignupAnonymouslyError;
import com.cyvotia.authentication.model.enums.SignupError;
import com.cyvotia.authentication.model.enums.UpdateUserConsentError;
import com.cyvotia.authentication.model.validation.PasswordRule;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.core.network.networkLayer.rest.ApiCallback;
import com.cyvotia.core.network.networkLayer.rest.ErrorType;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

import java.util.List;
import java.util.Map;

/**
 * The CopilotConnect authentication: each call that starts a session stores the token (its refresh
 * token persisted), tells the session listeners the session started, and lets the user layer reload
 * the user before the caller hears of success. Calls that renew the token of a running session
 * store it and reload the user.
 */
class OAuthAuthenticationManager implements AuthenticationAPI {

    /**
     * Sent with login, both sign-ups and reset password; the authenticated calls do not send it.
     */
    private final String mApplicationId;
    /**
     * Shared with whoever built it through the factory. silentLogin and logout read the refresh
     * token from it; SessionCallback, endSession and a refused silent login write to it.
     */
    private final OAuthTokenProvider mTokenProvider;
    private final AuthenticationServerHandler mServerHandler;
    private final AuthenticatedApiServerHandler mAuthenticatedServerHandler;
    /**
     * Created here and exposed through getSessionLifeTimeProvider. SessionCallback tells it of a
     * login when mStartsSession is set, and endSession tells it of a logout.
     */
    private final SessionLifeTimeProviderImpl mSessionLifeTimeProvider = new SessionLifeTimeProviderImpl();
    /**
     * Its listeners are the ones userChanged waits for before a caller hears success.
     */
    private final AuthChangedListenersRegisteryImpl mAuthChangedListenersRegistery = new AuthChangedListenersRegisteryImpl();

    OAuthAuthenticationManager(String applicationId, OAuthTokenProvider tokenProvider,
                               AuthenticationServerHandler serverHandler,
                               AuthenticatedApiServerHandler authenticatedServerHandler) {
        mApplicationId = applicationId;
        mTokenProvider = tokenProvider;
        mServerHandler = serverHandler;
        mAuthenticatedServerHandler = authenticatedServerHandler;
    }

    @Override
    public void login(LoginDetailsModel model, final RequestListener<Void, LoginError> listener) {
        // true marks login as a session start: success stores the token, notifies logged-in, then
        // waits for the user reload before the listener's success.
        mServerHandler.login(new LoginRequest(mApplicationId, model.getEmail(), model.getPassword()), new SessionCallback<LoginError>(listener, true) {
            @Override
            LoginError resolve(SpecificError<ServerError> error) {
                return new LoginErrorResolver(error).resolve();
            }
        });
    }

    @Override
    public void signUp(SignupDetailsModel model, RequestListener<Void, SignupError> listener) {
        SignupRequest request = new SignupRequest(mApplicationId, model.getEmail(), model.getPassword(), model.getFirstName(), model.getLastName(), model.getConsents());
        // Sends the consents along with the sign-up details and, like login, starts a session on
        // success.
        mServerHandler.signup(request, new SessionCallback<SignupError>(listener, true) {
            @Override
            SignupError resolve(SpecificError<ServerError> error) {
                return new SignupErrorResolver(error).resolve();
            }
        });
    }

    @Override
    public void signupAnonymous(Map<String, Boolean> consents, RequestListener<Void, SignupAnonymouslyError> listener) {
        // Anonymous sign-up sends only the application id and consents, yet starts a session the
        // same way as login.
        mServerHandler.signupAnonymously(new SignupAnonymouslyRequest(mApplicationId, consents), new SessionCallback<SignupAnonymouslyError>(listener, true) {
            @Override
            SignupAnonymouslyError resolve(SpecificError<ServerError> error) {
                return new SignupAnonymouslyErrorResolver(error).resolve();
            }
        });
    }

    @Override
    public void silentLogin(RequestListener<Void, LoginSilentlyError> listener) {
        // Read once and kept final so resolve can later tell whether the stored session was
        // replaced while the request ran.
        final String refreshToken = mTokenProvider.getRefreshToken();
        if (refreshToken == null) {
            // With no refresh token in memory or storage there is nothing to renew, so
            // RequiresRelogin is reported without a server call.
            if (listener != null)
                listener.error(LoginSilentlyError.RequiresRelogin.setDebugMessage("No stored session"));
            return;
        }
        // Counts as a session start, so a successful renewal here notifies logged-in, unlike the
        // authenticated calls below.
        mServerHandler.refreshToken(new RefreshTokenRequest(refreshToken), new SessionCallback<LoginSilentlyError>(listener, true) {
            @Override
            LoginSilentlyError resolve(SpecificError<ServerError> error) {
                LoginSilentlyError loginSilentlyError = new LoginSilentlyErrorResolver(error).resolve();
                // The stored session was refused: it can never log in again (unless it was renewed
                // meanwhile).
                if (loginSilentlyError == LoginSilentlyError.RequiresRelogin && refreshToken.equals(mTokenProvider.getRefreshToken()))
                    mTokenProvider.clear();
                return loginSilentlyError;
            }
        });
    }

    @Override
    public void approveTermOfUse(ApproveTermOfUseModel model, RequestListener<Void, ApproveTermsOfUseError> listener) {
        // false: the answer's token replaces the current one and the user is reloaded, but session
        // listeners hear nothing because the session was already running.
        mAuthenticatedServerHandler.approveTermOfUse(new ApproveTermOfUseRequest(model.getVersion()), new SessionCallback<ApproveTermsOfUseError>(listener, false) {
            @Override
            ApproveTermsOfUseError resolve(SpecificError<ServerError> error) {
                return new ApproveTermsOfUseErrorResolver(error).resolve();
            }
        });
    }

    @Override
    public void setConsent(Map<String, Boolean> consents, RequestListener<Void, UpdateUserConsentError> listener) {
        // Same renewal path as approveTermOfUse; the consents map is sent as given.
        mAuthenticatedServerHandler.setConsent(new SetConsentRequest(consents), new SessionCallback<UpdateUserConsentError>(listener, false) {
            @Override
            UpdateUserConsentError resolve(SpecificError<ServerError> error) {
                return new UpdateUserConsentErrorResolver(error).resolve();
            }
        });
    }

    @Override
    public void elevateAnonymous(ElevateAnonymousUserModel model, RequestListener<Void, ElevateAnonymousUserError> listener) {
        ElevateAnonymousRequest request = new ElevateAnonymousRequest(model.getEmail(), model.getPassword(), model.getFirstName(), model.getLastName());
        // The token answered replaces the current one without a logged-in notice, like the other
        // authenticated calls.
        mAuthenticatedServerHandler.elevateAnonymous(request, new SessionCallback<ElevateAnonymousUserError>(listener, false) {
            @Override
            ElevateAnonymousUserError resolve(SpecificError<ServerError> error) {
                return new ElevateAnonymousUserErrorResolver(error).resolve();
            }
        });
    }

    @Override
    public void changePassword(String currentPassword, String newPassword, RequestListener<Void, ChangePasswordError> listener) {
        // Renews the token like the other authenticated calls; the current password goes first in
        // the request.
        mAuthenticatedServerHandler.changePassword(new ChangePasswordRequest(currentPassword, newPassword), new SessionCallback<ChangePasswordError>(listener, false) {
            @Override
            ChangePasswordError resolve(SpecificError<ServerError> error) {
                return new ChangePasswordErrorResolver(error).resolve();
            }
        });
    }

    @Override
    public void refuseConsent(final RequestListener<Void, ConsentRefusedError> listener) {
        // The answer carries no token, so nothing is stored, but success still waits for
        // userChanged so listeners reload the user first.
        mAuthenticatedServerHandler.refuseConsent(new ApiCallback<Void, ServerError>() {
            @Override
            public void onSuccess(Void result) {
                userChanged(listener);
            }

            @Override
            public void onFailure(SpecificError<ServerError> error) {
                if (listener != null)
                    listener.error(new ConsentRefusedErrorResolver(error).resolve());
            }
        });
    }

    @Override
    public void sendVerificationEmail(final RequestListener<Void, SendVerificationEmailError> listener) {
        // The response body is not read; the caller only hears success(null).
        mAuthenticatedServerHandler.requestSendVerificationEmail(new ApiCallback<RequestSendVerificationEmailResponse, ServerError>() {
            @Override
            public void onSuccess(RequestSendVerificationEmailResponse result) {
                if (listener != null)
                    listener.success(null);
            }

            @Override
            public void onFailure(SpecificError<ServerError> error) {
                if (listener != null)
                    listener.error(new SendVerificationEmailErrorResolver(error).resolve());
            }
        });
    }

    @Override
    public void getPasswordRulesPolicy(final RequestListener<List<PasswordRule>, FetchPasswordRulesPolicyError> listener) {
        // Needs no session, so it uses mServerHandler; the list is passed on as the server
        // returned it.
        mServerHandler.getPasswordRules(new ApiCallback<List<PasswordRule>, ServerError>() {
            @Override
            public void onSuccess(List<PasswordRule> result) {
                if (listener != null)
                    listener.success(result);
            }

            @Override
            public void onFailure(SpecificError<ServerError> error) {
                if (listener != null)
                    listener.error(new FetchPasswordRulesPolicyErrorResolver(error).resolve());
            }
        });
    }

    @Override
    public void resetPassword(ResetPasswordModel model, final RequestListener<Void, ResetPasswordError> listener) {
        // Sends only the application id and e-mail; no token or listener state changes here.
        mServerHandler.resetPassword(new ResetPasswordRequest(mApplicationId, model.getEmail()), new ApiCallback<Void, ServerError>() {
            @Override
            public void onSuccess(Void result) {
                if (listener != null)
                    listener.success(null);
            }

            @Override
            public void onFailure(SpecificError<ServerError> error) {
                if (listener != null)
                    listener.error(new ResetPasswordErrorResolver(error).resolve());
            }
        });
    }

    /**
     * The session ends here once the server has ended it (or when there was none).
     */
    @Override
    public void logout(final RequestListener<Void, LogoutError> listener) {
        // Without a refresh token there is nothing for the server to end, so the local session
        // ends at once.
        String refreshToken = mTokenProvider.getRefreshToken();
        if (refreshToken == null) {
            endSession(listener);
            return;
        }
        // On failure the token stays stored and the session listeners are not told, so the user
        // remains logged in locally.
        mServerHandler.logout(new RefreshTokenRequest(refreshToken), new ApiCallback<Void, ServerError>() {
            @Override
            public void onSuccess(Void result) {
                endSession(listener);
            }

            @Override
            public void onFailure(SpecificError<ServerError> error) {
                if (listener != null)
                    listener.error(new LogoutErrorResolver(error).resolve());
            }
        });
    }

    @Override
    public boolean canSilentLogin() {
        // Reflects only the stored refresh token, since OAuthTokenProvider.canLoginSilently checks
        // storage and not the token in memory.
        return mTokenProvider.canLoginSilently();
    }

    @Override
    public SessionLifeTimeProvider getSessionLifeTimeProvider() {
        return mSessionLifeTimeProvider;
    }

    @Override
    public AuthChangedListenersRegistery getAuthChangedListenerRegistry() {
        return mAuthChangedListenersRegistery;
    }

    private void endSession(RequestListener<Void, LogoutError> listener) {
        // Cleared before notifying, so a listener reacting to the logout already finds no token.
        mTokenProvider.clear();
        mSessionLifeTimeProvider.notifyLoggedOut();
        if (listener != null)
            listener.success(null);
    }

    /**
     * The error type is left open because only success is ever called. The caller hears it once
     * every auth-changed listener has answered, even if their reloads failed.
     */
    private void userChanged(final RequestListener<Void, ?> listener) {
        mAuthChangedListenersRegistery.notifyAuthUserChanged(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.success(null);
            }
        });
    }

    /**
     * Stores the token a call answers with; a call that starts a session also tells the session
     * listeners. The error of a failed call is resolved by the subclass.
     */
    private abstract class SessionCallback<E extends ErrorType> implements ApiCallback<TokenResponse, ServerError> {
        private final RequestListener<Void, E> mListener;
        /**
         * true for calls that open a session (login, both sign-ups, silent login); false for calls
         * that renew the token of a running one.
         */
        private final boolean mStartsSession;

        SessionCallback(RequestListener<Void, E> listener, boolean startsSession) {
            mListener = listener;
            mStartsSession = startsSession;
        }

        /**
         * Each call's subclass picks its ErrorResolver here; it runs only on failure.
         */
        abstract E resolve(SpecificError<ServerError> error);

        @Override
        public void onSuccess(TokenResponse response) {
            // setToken also persists the refresh token when the response carries one.
            mTokenProvider.setToken(Token.createFromResponse(response));
            if (mStartsSession)
                mSessionLifeTimeProvider.notifyLoggedIn();
            // Runs after the token is stored, so listeners reloading the user send the new token.
            userChanged(mListener);
        }

        @Override
        public void onFailure(SpecificError<ServerError> error) {
            // A null listener drops the failure without resolve being called.
            if (mListener != null)
                mListener.error(resolve(error));
        }
    }
}
