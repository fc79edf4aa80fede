/*
 * Runs the app-managed (YourOwn) login mode, where the host app reports session start, session end
 * and consent changes. This class keeps shared preferences, the global analytics event manager,
 * the Auth object and the session listener in step. A session start stores the user id, registers
 * a per-user general-parameters repository with analytics, applies consent, hands the id to Auth
 * and fires the started callback; a session end undoes each of these. The persisted id and consent
 * let the constructor resume a session across restarts.
 */
package com.cyvotia.core.facade.impl.manage;

import com.cyvotia.analytics.AnalyticsEventsManager;
import com.cyvotia.authentication.interfaces.SessionLifeTimeListener;
import com.cyvotia.core.TokenProviderContainer;
import com.cyvotia.core.configuration.CopilotConfigurationProvider;
import com.cyvotia.core.facade.impl.manage.auth.YourOwnAuth;
import com.cyvotia.core.facade.impl.manage.auth.YourOwnAuthImpl;
import com.cyvotia.core.facade.impl.manage.auth.YourOwnAuthInternal;
import com.cyvotia.core.storage.CopilotSharedPrefs;
import com.cyvotia.user.analytics.ExternalUserGeneralParamsRepository;

import timber.log.Timber;

public final class YourOwnImpl extends YourOwn {

    private final CopilotSharedPrefs mSharedPref;
    private final SessionLifeTimeListener mSessionLifeTimeListener;
    /**
     * Set by a session start and cleared by sessionEnded; a repeated start uses it to unregister
     * the earlier instance.
     */
    private ExternalUserGeneralParamsRepository mExternalUserGeneralParametersRepository;

    YourOwnImpl(CopilotSharedPrefs sharedPref, CopilotConfigurationProvider configurationProvider,
                TokenProviderContainer tokenProviderContainer, SessionLifeTimeListener sessionLifeTimeListener) {
        // The factory's getAuthImpl returns a YourOwnAuthImpl, which also implements
        // YourOwnAuthInternal; the casts in the session methods depend on that.
        super(new YourOwnDependencyFactoryImpl(configurationProvider, tokenProviderContainer));
        mSharedPref = sharedPref;
        mSessionLifeTimeListener = sessionLifeTimeListener;

        // Both fields are assigned before this point because externalSessionStarted uses them. A
        // stored id means a session outlived a restart, so it is resumed with the stored consent
        // and the started callback fires from inside the constructor.
        if (mSharedPref.containsExternalUserId()) {
            String externalUserId = mSharedPref.getExternalUserId();
            boolean copilotConsentApproved = mSharedPref.isExternalCopilotAnalysisConsentApproved();
            Timber.d("External cached session started for userId = %s", externalUserId);
            externalSessionStarted(externalUserId, copilotConsentApproved);
        }
    }

    @Override
    public void sessionStarted(String userId, boolean copilotConsentApproved) {
        Timber.d("External manual session started with userId = %s", userId);
        externalSessionStarted(userId, copilotConsentApproved);
    }

    /**
     * The id is persisted first so a later restart can resume it, and the started callback runs
     * last, after Auth already holds the id.
     */
    private void externalSessionStarted(String userId, boolean copilotConsentApproved) {
        mSharedPref.setExternalUserId(userId);
        createAndAddParamsRepository(userId);
        updateConsent(copilotConsentApproved);
        ((YourOwnAuthInternal)Auth).setUserId(userId);
        mSessionLifeTimeListener.onLoggedInSessionStarted();
    }

    @Override
    public void sessionEnded() {
        Timber.d("External session ended");
        if (mExternalUserGeneralParametersRepository != null) {
            mExternalUserGeneralParametersRepository.setUserId(null);
            clearAndRemoveParamsRepository();
        }

        // These steps run whether or not a session was active.
        mSharedPref.removeExternalUserId();
        mSharedPref.removeExternalCopilotAnalysisConsentApproved();
        // Writing true after the removal above leaves the stored consent approved and analytics
        // logging on until the next start sets it again.
        updateConsent(true); // Reset consent
        ((YourOwnAuthInternal)Auth).clearData();

        mSessionLifeTimeListener.onLoggedInSessionEnded();
    }

    @Override
    public void setCopilotAnalysisConsent(boolean copilotConsentApproved) {
        // The value is persisted as well, so a session resumed by the constructor after a restart
        // picks it up.
        updateConsent(copilotConsentApproved);
    }

    /**
     * A second sessionStarted without sessionEnded removes the previous repository before the
     * new one is registered.
     */
    private void createAndAddParamsRepository(String externalUserId) {
        if (mExternalUserGeneralParametersRepository != null) {
            clearAndRemoveParamsRepository();
        }
        mExternalUserGeneralParametersRepository = new ExternalUserGeneralParamsRepository(externalUserId);
        AnalyticsEventsManager.getInstance().getAnalyticsEventsGeneralParametersRepository().addGeneralParametersRepository(mExternalUserGeneralParametersRepository);
    }

    private void clearAndRemoveParamsRepository(){
        // The field is read before it is nulled, so the instance that was added is the one
        // removed; both callers check it is non-null first.
        AnalyticsEventsManager.getInstance().getAnalyticsEventsGeneralParametersRepository().removeGeneralParametersRepository(mExternalUserGeneralParametersRepository);
        mExternalUserGeneralParametersRepository = null;
    }

    private void updateConsent(boolean copilotConsentApproved) {
        // The stored flag, read back at the next resume, matches the logging state set here.
        mSharedPref.setExternalCopilotAnalysisConsentApproved(copilotConsentApproved);
        AnalyticsEventsManager.getInstance().setShouldLogEvents(copilotConsentApproved);
    }

    private static class YourOwnDependencyFactoryImpl implements YourOwnDependencyFactory {

        private final CopilotConfigurationProvider mConfigurationProvider;
        private final TokenProviderContainer mTokenProviderContainer;

        public YourOwnDependencyFactoryImpl(CopilotConfigurationProvider configurationProvider,
                                            TokenProviderContainer tokenProviderContainer) {
            mConfigurationProvider = configurationProvider;
            mTokenProviderContainer = tokenProviderContainer;
        }

        @Override
        public YourOwnAuth getAuthImpl() {
            return new YourOwnAuthImpl(mConfigurationProvider, mTokenProviderContainer);
        }
    }
}
