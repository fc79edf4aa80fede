/*
 * Implements UserAPI on top of UserServerHandler and keeps the last fetched user model in memory.
 * The constructor hooks into session lifetime: a session start recomputes analytics tracking, a
 * session end clears the cached model and recomputes it again, and a change of authenticated user
 * triggers a fetch. Each successful fetch replaces the cached model, passes it to the analytics
 * parameter repository and recomputes tracking, so analytics state follows whatever
 * mCurrentUserMeModel holds. Custom-settings updates use the cached user id and fetch the user
 * again before reporting back.
 */
package com.cyvotia.user.managers;

import android.content.Context;

import com.cyvotia.analytics.AnalyticsEventsManager;
import com.cyvotia.authentication.communication.requests.ExtendedDeviceDetailsRequestObject;
import com.cyvotia.authentication.interfaces.OnAuthenticatedUserChanged;
import com.cyvotia.authentication.interfaces.SessionLifeTime;
import com.cyvotia.authentication.interfaces.SessionLifeTimeListener;
import com.cyvotia.core.TokenProviderContainer;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.core.network.networkLayer.rest.ApiCallback;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;
import com.cyvotia.user.analytics.CopilotUserGeneralParamsRepository;
import com.cyvotia.user.communication.networkLayer.rest.UserServerHandler;
import com.cyvotia.user.communication.requests.UpdateUserDetailsRequest;
import com.cyvotia.user.communication.responses.UserResponse;
import com.cyvotia.user.errorResolvers.FetchMeErrorResolver;
import com.cyvotia.user.errorResolvers.UpdateDeviceDetailsErrorResolver;
import com.cyvotia.user.errorResolvers.UpdateUserDetailsErrorResolver;
import com.cyvotia.user.interfaces.UserAPI;
import com.cyvotia.user.model.AccountStatus;
import com.cyvotia.user.model.UserInfo;
import com.cyvotia.user.model.UserMeModel;
import com.cyvotia.user.model.UserModelFactory;
import com.cyvotia.user.model.enums.FetchMeError;
import com.cyvotia.user.model.enums.UpdateDeviceDetailsError;
import com.cyvotia.user.model.enums.UpdateUserError;
import com.google.gson.JsonObject;

import timber.log.Timber;

class UserManager implements UserAPI {

    /**
     * Must be non-null, because updateAnalyticsTracking unboxes it.
     */
    private final Boolean mIsGdprCompliant;
    private Context mContext;
    private UserServerHandler mUserServerHandler;
    /**
     * Null before the first successful fetch and after logout; callbacks write it, and
     * updateUserCustomSettings reads it for the user id.
     */
    private UserMeModel mCurrentUserMeModel;
    /**
     * A single instance, so the add and remove calls in updateAnalyticsTracking always refer to
     * the same repository.
     */
    private final CopilotUserGeneralParamsRepository mUserGeneralParametersRepository;

    UserManager(String baseUrl, Boolean isGdprCompliant, Context context, SessionLifeTime lifeTimeProvider, TokenProviderContainer tokenProviderContainer) {
        mContext = context;
        mIsGdprCompliant = isGdprCompliant;
        mUserServerHandler = new UserServerHandler(baseUrl, tokenProviderContainer);
        mUserGeneralParametersRepository = new CopilotUserGeneralParamsRepository();
        lifeTimeProvider.getSessionLifeTimeProvider().addListener(new SessionLifeTimeListener() {
            @Override
            public void onLoggedInSessionStarted() {
                // Tracking is recomputed from whatever model is cached at this moment, which can
                // still be null if no fetch has finished.
                updateAnalyticsTracking();
            }

            @Override
            public void onLoggedInSessionEnded() {
                Timber.d("User is logged out");
                // Cleared before the recompute, so that call removes the user repository, resets
                // the analytics user id and, when GDPR compliant, turns logging off.
                mCurrentUserMeModel = null;
                updateAnalyticsTracking();
            }
        });
        lifeTimeProvider.getAuthChangedListenerRegistry().registerListener(new OnAuthenticatedUserChanged() {
            @Override
            public void onAuthUserChanged(RequestListener<UserMeModel, FetchMeError> callback) {
                // Passes the caller's listener straight through, so it gets the fetched model or a
                // FetchMeError.
                getUserDetails(callback);
            }
        });
    }

    /**
     * Derives analytics behaviour from the cached model. Without GDPR compliance, events are
     * always logged; with it, they are logged only when the account's Copilot analysis consent is
     * Accept. For example, compliant with no model gives false, and non-compliant with no model
     * gives true. The user repository stays registered only while a model exists.
     */
    private void updateAnalyticsTracking() {
        boolean logEvents = true;
        if (mIsGdprCompliant)
            logEvents = mCurrentUserMeModel != null && mCurrentUserMeModel.getAccountStatus() != null && mCurrentUserMeModel.getAccountStatus().getCopilotAnalysisConsentStatus() == AccountStatus.ConsentStatus.Accept;
        if (mCurrentUserMeModel != null)
            AnalyticsEventsManager.getInstance().getAnalyticsEventsGeneralParametersRepository().addGeneralParametersRepository(mUserGeneralParametersRepository);
        else
            AnalyticsEventsManager.getInstance().getAnalyticsEventsGeneralParametersRepository().removeGeneralParametersRepository(mUserGeneralParametersRepository);
        AnalyticsEventsManager.getInstance().setShouldLogEvents(logEvents);

        // The repository also receives a null model, after which its getters return null values.
        mUserGeneralParametersRepository.setUserModel(mCurrentUserMeModel);
        // The analytics user id follows the model's user id, or null when there is no model or no
        // user.
        if (mCurrentUserMeModel != null && mCurrentUserMeModel.getUser() != null)
            AnalyticsEventsManager.getInstance().setUserId(mCurrentUserMeModel.getUser().getID());
        else
            AnalyticsEventsManager.getInstance().setUserId(null);
    }

    @Override
    public void getUserDetails(final RequestListener<UserMeModel, FetchMeError> requestListener) {
        mUserServerHandler.getUserDetails(new ApiCallback<UserResponse, ServerError>() {

            @Override
            public void onSuccess(UserResponse response) {
                // The cache is replaced before the listener is notified, so the listener and later
                // updates see this model.
                mCurrentUserMeModel = new UserModelFactory().createUser(response);
                mUserGeneralParametersRepository.setUserModel(mCurrentUserMeModel);
                updateAnalyticsTracking();

                if (requestListener != null) {
                    requestListener.success(mCurrentUserMeModel);
                }
            }

            @Override
            public void onFailure(SpecificError<ServerError> networkError) {
                if (requestListener != null) {
                    // On failure the cached model stays as it was; the resolver maps the network
                    // error to a FetchMeError.
                    requestListener.error(new FetchMeErrorResolver(networkError).resolve());
                }
            }
        });
    }

    @Override
    public void updateUserCustomSettings(JsonObject customSettings, UserInfo userInfo, final RequestListener<UserMeModel, UpdateUserError> requestListener) {
        UpdateUserDetailsRequest body = new UpdateUserDetailsRequest(customSettings, userInfo);

        // Falls back to an empty id when no user is cached, so a real id needs an earlier
        // successful getUserDetails.
        String userId = mCurrentUserMeModel != null && mCurrentUserMeModel.getUser() != null ? mCurrentUserMeModel.getUser().getID() : "";
        mUserServerHandler.updateUserSettings(userId, body, new ApiCallback<UserResponse, ServerError>() {
            @Override
            public void onSuccess(final UserResponse userResponse) {
                // After a successful update the user is fetched again, which refreshes the cache
                // and analytics; the caller hears back only when that fetch ends.
                getUserDetails(new RequestListener<UserMeModel, FetchMeError>() {
                    @Override
                    public void success(UserMeModel updatedUserModel) {

                        if (requestListener != null) {
                            // The caller gets a model built from the update response, not the
                            // refetched updatedUserModel.
                            UserMeModel updatedModel = new UserModelFactory().createUser(userResponse);
                            requestListener.success(updatedModel);
                        }
                    }

                    @Override
                    public void error(FetchMeError fetchMeError) {
                        if (requestListener != null) {
                            // A failed refetch is still reported as success, with a null model;
                            // the update itself had already succeeded.
                            requestListener.success(null);
                        }
                    }
                });
            }

            @Override
            public void onFailure(SpecificError<ServerError> networkError) {
                if (requestListener != null) {
                    // An update failure skips the refetch and leaves the cache unchanged.
                    requestListener.error(new UpdateUserDetailsErrorResolver(networkError).resolve());
                }
            }
        });
    }

    @Override
    public void updateDeviceDetails(String uniqueIdentifier, boolean supportsServerToUserNotifications, RequestListener<Void, UpdateDeviceDetailsError> requestListener) {
        // The request combines the context stored in the constructor with the caller's identifier
        // and notification flag.
        ExtendedDeviceDetailsRequestObject request = new ExtendedDeviceDetailsRequestObject(mContext, uniqueIdentifier, supportsServerToUserNotifications);

        mUserServerHandler.updateCurrentDevice(request, new ApiCallback<Void, ServerError>() {
            @Override
            public void onSuccess(Void response) {
                if (requestListener != null) {
                    // The endpoint returns Void, so success carries null.
                    requestListener.success(null);
                }
            }

            @Override
            public void onFailure(SpecificError<ServerError> networkError) {
                if (requestListener != null) {
                    requestListener.error(new UpdateDeviceDetailsErrorResolver(networkError).resolve());
                }
            }
        });
    }
}
