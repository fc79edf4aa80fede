package com.cyvotia.core.facade.impl.manage;

import com.cyvotia.core.facade.impl.manage.auth.YourOwnAuth;

/**
 * Facade for the YourOwn manage type: the application signs its users in itself and tells the SDK
 * when a session starts and ends.
 */
public abstract class YourOwn {

    /**
     * This public final field is set once, in the constructor, from the factory.
     */
    public final YourOwnAuth Auth;

    /**
     * The constructor is package-private, so only classes in this package can subclass YourOwn.
     */
    YourOwn(YourOwnDependencyFactory dependencyFactory) {
        Auth = dependencyFactory.getAuthImpl();
    }

    /**
     * A user of the application started a session.
     *
     * @param copilotConsentApproved whether the user agreed to the SDK's analytics
     */
    public abstract void sessionStarted(String userId, boolean copilotConsentApproved);

    public abstract void sessionEnded();

    public abstract void setCopilotAnalysisConsent(boolean copilotConsentApproved);
}
