package com.cyvotia.authentication.interfaces;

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
import com.cyvotia.core.network.interfaces.RequestListener;

import java.util.List;
import java.util.Map;

/**
 * This is the main API of an authentication layer. It provides methods to perform authentication actions and some data
 * manipulation relevant to authentication.
 */
public interface AuthenticationAPI extends SessionLifeTime {


    /**
     * Performs a login request.
     *
     * @param loginDetailsModel     An object containing all information necessary to perform the login request
     * @param responseCallback      A callback  that will be called once the response from the server is received.
     */
    void login(LoginDetailsModel loginDetailsModel, RequestListener<Void, LoginError> responseCallback);

    /**
     * Performs a signUp request.
     *
     * @param signupDetailsModel     An object containing all information necessary to perform the signup request
     * @param responseCallback      A callback  that will be called once the response from the server is received.
     */
    void signUp(SignupDetailsModel signupDetailsModel, RequestListener<Void, SignupError> responseCallback);

    /**
     * Performs a signupAnonymous request.
     *
     * @param map                   A map of values to be added to the user profile as initial values
     * @param responseCallback      A callback  that will be called once the response from the server is received.
     */
    void signupAnonymous(Map<String, Boolean> map, RequestListener<Void, SignupAnonymouslyError> responseCallback);

    /**
     * Performs a approveTermOfUse request.
     *
     * @param approveTermOfUseModel    An object containing all information necessary to perform the request
     * @param responseCallback      A callback  that will be called once the response from the server is received.
     */
    void approveTermOfUse(ApproveTermOfUseModel approveTermOfUseModel, RequestListener<Void, ApproveTermsOfUseError> responseCallback);

    /**
     * Performs a setConsent request.
     *
     * @param map                   A map of values to be added to the user profile as privacy consents values
     * @param responseCallback      A callback  that will be called once the response from the server is received.
     */
    void setConsent(Map<String, Boolean> map, RequestListener<Void, UpdateUserConsentError> responseCallback);

    /**
     * Performs a refuseConsent request.
     *
     * @param responseCallback      A callback that will be called once the response from the server is received.
     */
    void refuseConsent(RequestListener<Void, ConsentRefusedError> responseCallback);

    /**
     * Performs a elevateAnonymous request.
     *
     * @param elevateAnonymousUserModel    An object containing all information necessary to perform the request
     * @param responseCallback      A callback that will be called once the response from the server is received.
     */
    void elevateAnonymous(ElevateAnonymousUserModel elevateAnonymousUserModel, RequestListener<Void, ElevateAnonymousUserError> responseCallback);

    /**
     * Performs a sendVerificationEmail request.
     *
     * @param responseCallback      A callback that will be called once the response from the server is received.
     */
    void sendVerificationEmail(RequestListener<Void, SendVerificationEmailError> responseCallback);

    /**
     * Performs a changePassword request.
     *
     * @param currentPassword      The current user password
     * @param newPassword          The new user password to be set
     * @param responseCallback     A callback that will be called once the response from the server is received.
     */
    void changePassword(String currentPassword, String newPassword, RequestListener<Void, ChangePasswordError> responseCallback);

    /**
     * Performs a getPasswordRules request.
     *
     * @param responseCallback A callback that will be called once the response from the server is received.
     */
    void getPasswordRulesPolicy(RequestListener<List<PasswordRule>, FetchPasswordRulesPolicyError> responseCallback);

    /**
     * Performs a resetPassword request.
     *
     * @param resetPasswordModel    An object containing all information necessary to perform the reset password request
     * @param responseCallback      A callback that will be called once the response from the server is received.
     */
    void resetPassword(ResetPasswordModel resetPasswordModel, RequestListener<Void, ResetPasswordError> responseCallback);

    /**
     * Performs a logout request.
     *
     * @param responseCallback      A callback that will be called once the response from the server is received.
     */
    void logout(RequestListener<Void, LogoutError> responseCallback);
    /**
     * Performs a silentLogin request.
     */
    void silentLogin(RequestListener<Void, LoginSilentlyError> responseCallback);

    /**
     * do we have the data to perform a silent sign in
     * @return true if the user has performed a complete login in the past
     */
    boolean canSilentLogin();
}
