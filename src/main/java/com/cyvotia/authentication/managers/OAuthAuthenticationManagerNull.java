/*
 * Implements the authentication API so that every operation fails and nothing is done. Each
 * request method passes its callback to IllegalManageAccessHelper.postIllegalInvocationCallback,
 * together with the GeneralError constant of that operation's own error enum. Callers therefore go
 * down their usual error path and never see a success. The query methods return fixed answers:
 * silent login is reported as impossible, and both the listener registry and the session lifetime
 * provider are null. No state is kept, so calls may come in any order.
 */
package com.cyvotia.authentication.managers;

import com.cyvotia.authentication.interfaces.AuthChangedListenersRegistery;
import com.cyvotia.authentication.interfaces.AuthenticationAPI;
import com.cyvotia.authentication.interfaces.SessionLifeTimeProvider;
import com.cyvotia.authentication.model.ApproveTermOfUseModel;
import com.cyvotia.authentication.model.ElevateAnonymousUserModel;
import com.cyvotia.authentication.model.LoginDetailsModel;
import com.cyvotia.authentication.model.ResetPasswordModel;
import com.cyvotia.authentication.model.SignupDetailsModel;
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
import com.cyvotia.core.facade.impl.manage.utils.IllegalManageAccessHelper;
import com.cyvotia.core.network.interfaces.RequestListener;

import java.util.List;
import java.util.Map;

/**
 * Package-private, as is its constructor, so only code in com.cyvotia.authentication.managers can
 * create an instance.
 */
class OAuthAuthenticationManagerNull implements AuthenticationAPI
{
    OAuthAuthenticationManagerNull()
    {

    }

    //region IMPL

    @Override
    public void silentLogin(RequestListener<Void, LoginSilentlyError> callback)
    {
        // Nothing is attempted, and the error handler receives LoginSilentlyError.GeneralError,
        // which matches canSilentLogin returning false.
        IllegalManageAccessHelper.postIllegalInvocationCallback(LoginSilentlyError.GeneralError, callback);
    }

    @Override
    public void signUp(SignupDetailsModel newUserCredentials, RequestListener<Void, SignupError> callback)
    {
        // No field of newUserCredentials is read, so a null model is accepted and still yields
        // SignupError.GeneralError.
        IllegalManageAccessHelper.postIllegalInvocationCallback(SignupError.GeneralError, callback);
    }

    @Override
    public void signupAnonymous(Map<String, Boolean> consents, RequestListener<Void, SignupAnonymouslyError> callback)
    {
        IllegalManageAccessHelper.postIllegalInvocationCallback(SignupAnonymouslyError.GeneralError, callback);
    }

    @Override
    public void elevateAnonymous(ElevateAnonymousUserModel model, RequestListener<Void, ElevateAnonymousUserError> callback)
    {
        IllegalManageAccessHelper.postIllegalInvocationCallback(ElevateAnonymousUserError.GeneralError, callback);
    }

    @Override
    public void logout(RequestListener<Void, LogoutError> callback)
    {
        IllegalManageAccessHelper.postIllegalInvocationCallback(LogoutError.GeneralError, callback);
    }

    @Override
    public void login(LoginDetailsModel loginDetailsModel, RequestListener<Void, LoginError> callback)
    {
        IllegalManageAccessHelper.postIllegalInvocationCallback(LoginError.GeneralError, callback);
    }

    @Override
    public void resetPassword(ResetPasswordModel model, RequestListener<Void, ResetPasswordError> callback)
    {
        IllegalManageAccessHelper.postIllegalInvocationCallback(ResetPasswordError.GeneralError, callback);
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, RequestListener<Void, ChangePasswordError> callback)
    {
        // Neither password string is read, so no validation happens, and the failure is always
        // ChangePasswordError.GeneralError.
        IllegalManageAccessHelper.postIllegalInvocationCallback(ChangePasswordError.GeneralError, callback);
    }

    @Override
    public void approveTermOfUse(ApproveTermOfUseModel approveTermOfUseModel, RequestListener<Void, ApproveTermsOfUseError> callback)
    {
        IllegalManageAccessHelper.postIllegalInvocationCallback(ApproveTermsOfUseError.GeneralError, callback);
    }

    @Override
    public void setConsent(Map<String, Boolean> consents, RequestListener<Void, UpdateUserConsentError> callback)
    {
        // The consent map is neither read nor copied, so an empty or null map ends in the same
        // UpdateUserConsentError.GeneralError.
        IllegalManageAccessHelper.postIllegalInvocationCallback(UpdateUserConsentError.GeneralError, callback);
    }

    @Override
    public void refuseConsent(RequestListener<Void, ConsentRefusedError> callback)
    {
        IllegalManageAccessHelper.postIllegalInvocationCallback(ConsentRefusedError.GeneralError, callback);
    }

    @Override
    public void getPasswordRulesPolicy(RequestListener<List<PasswordRule>, FetchPasswordRulesPolicyError> callback)
    {
        // The success type is a list of password rules, but no list is ever produced; only
        // FetchPasswordRulesPolicyError.GeneralError reaches the callback.
        IllegalManageAccessHelper.postIllegalInvocationCallback(FetchPasswordRulesPolicyError.GeneralError, callback);
    }

    @Override
    public void sendVerificationEmail(RequestListener<Void, SendVerificationEmailError> callback)
    {
        IllegalManageAccessHelper.postIllegalInvocationCallback(SendVerificationEmailError.GeneralError, callback);
    }

    //endregion

    //region Other functions
    @Override
    public boolean canSilentLogin()
    {
        // Returns false so that a caller which checks first can skip silentLogin, which would only
        // fail here.
        return false;
    }

    @Override
    public AuthChangedListenersRegistery getAuthChangedListenerRegistry()
    {
        // Returns null rather than an empty registry, so any caller that registers auth-change
        // listeners through this instance must check for null first.
        return null;
    }

    @Override
    public SessionLifeTimeProvider getSessionLifeTimeProvider()
    {
        // Also null, so a caller wanting session start and end notifications gets no provider to
        // add listeners to.
        return null;
    }

    //endregion
}
