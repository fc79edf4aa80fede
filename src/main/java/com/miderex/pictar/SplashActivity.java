/*
 * Decides which screen follows the splash and, on a launch where the stored login flag is not set,
 * starts a session with the remote account service. Routing comes first. Without a finished
 * tutorial, the user goes to barcode scanning or to the tutorial for the product that the stored
 * barcode maps to. Otherwise the upgrade fixes keyed on the last stored version code run and the
 * main screen opens. The activity then finishes, but finish only schedules closing, so the rest of
 * onCreate and the network callbacks still run and write to the same Preferences field.
 */
package com.miderex.pictar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvotia.analytics.predifined.OnBoardingStartedAnalyticsEvent;
import com.cyvotia.analytics.predifined.SignupAnalyticsEvent;
import com.cyvotia.authentication.model.enums.LoginSilentlyError;
import com.cyvotia.authentication.model.enums.SignupAnonymouslyError;
import com.cyvotia.core.Copilot;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.user.model.UserMeModel;
import com.cyvotia.user.model.enums.FetchMeError;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.repository.Preferences;
import com.miderex.pictar.screens.intro.barcode.BarcodeActivity;
import com.miderex.pictar.screens.intro.external_light.ExternalLightTutorialActivity;
import com.miderex.pictar.screens.intro.lens.LensTutorialActivity;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialActivity;
import com.miderex.pictar.utils.BarcodeUtils;

public class SplashActivity extends AppCompatActivity {

    Preferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefs must be set before chooseDesignatedFlow, because the screen-opening helpers and
        // the version fixes read this field rather than their parameter.
        prefs = new Preferences(this);
        chooseDesignatedFlow(prefs);

        if(!prefs.isLogin()) {
            // The flag is stored before any request is sent, so this block runs once whatever the
            // outcome of the request.
            prefs.setIsLogin(true);
            // Uses silent login when the token provider says it can; otherwise signs up
            // anonymously, without a GDPR consent step.
            if(Copilot.getInstance().Manage.CopilotConnect.getAuthTokenProvider().canLoginSilently()) {
                Copilot.getInstance().Manage.CopilotConnect.Auth.login().silently()
                        .build()
                        .execute(new RequestListener<Void, LoginSilentlyError>() {
                            @Override
                            public void success(Void aVoid) {

                            }

                            @Override
                            public void error(LoginSilentlyError loginSilentlyError) {
                                switch (loginSilentlyError) {
                                    default:
                                        break;
                                }
                            }
                        });
            }
            else {
                Copilot.getInstance().Manage.CopilotConnect.Auth.signup().withNoGdprConsentRequired().anonymously().build().execute(new RequestListener<Void, SignupAnonymouslyError>() {
                    @Override
                    public void success(Void aVoid) {

                        // On signup success, two analytics events are logged, then the current
                        // user is fetched so its ID can be saved; a null user leaves the saved ID
                        // unchanged.
                        Copilot.getInstance().Report.logEvent(new SignupAnalyticsEvent());
                        Copilot.getInstance().Report.logEvent(new OnBoardingStartedAnalyticsEvent("fromPush", null));
                        Copilot.getInstance().Manage.CopilotConnect.User.fetchMe().build().execute(new RequestListener<UserMeModel, FetchMeError>() {
                            @Override
                            public void success(UserMeModel userMe) {
                                if (userMe != null) {
                                    String userId = userMe.getUser().getID();
                                    prefs.setUserId(userId);
                                }
                            }

                            @Override
                            public void error(FetchMeError fetchMeError) {
                                // Only the three listed error values are logged; any other value
                                // falls through the switch with no action.
                                switch (fetchMeError) {
                                    case ConnectivityError:
                                        Log.d("Error", fetchMeError.getDebugMessage());
                                        break;
                                    case GeneralError:
                                        Log.d("Error", fetchMeError.getDebugMessage());
                                        break;
                                    case RequiresRelogin:
                                        Log.d("Error", fetchMeError.getDebugMessage());
                                        break;
                                }
                            }
                        });

                    }

                    @Override
                    public void error(SignupAnonymouslyError signupAnonymouslyError) {
                        switch (signupAnonymouslyError) {
                            case ConnectivityError:
                                Log.d("SignupAnonymouslyError", signupAnonymouslyError.toString());
                                break;
                            case GeneralError:
                                Log.d("SignupAnonymouslyError", signupAnonymouslyError.toString());
                                break;
                            case InvalidApplicationId:
                                Log.d("SignupAnonymouslyError", signupAnonymouslyError.toString());
                                break;
                            case InvalidParameters:
                                Log.d("SignupAnonymouslyError", signupAnonymouslyError.toString());
                                break;
                        }
                    }
                });
            }
        }

    }

    /**
     * Starts the next activity first and then finishes this one, so pressing back from that screen
     * does not return to the splash.
     */
    private void chooseDesignatedFlow(LocalData prefs) {
        if (!prefs.isTutorialDone()) {
            introFlow(prefs);
        } else {
            priorVersionFlow();
        }
        finish();
    }

    private void introFlow(LocalData prefs) {
        // An empty stored barcode is treated like an unscanned one and sends the user back to
        // scanning.
        if (!prefs.isBarcodeDone() || prefs.getBarcode().isEmpty()) {
            openBarcodeActivity();
        } else {
            openTutorialFlow(prefs);
        }
    }

    private void openTutorialFlow(LocalData prefs) {
        String productType = BarcodeUtils.getProductTypeByBarcode(this, prefs.getBarcode());

        // The null check must come first, because a switch on a null String throws
        // NullPointerException.
        if (productType == null) {
            openBarcodeActivity();
        } else {

            // Matching is exact and case-sensitive, so "Pictar" would not match "pictar" and would
            // reach the default branch, which reopens barcode scanning.
            switch (productType) {
                case "pictar":
                    openPictarTutorial();
                    break;
                case "Pictar pro":
                    openPictarProTutorial();
                    break;
                case "Selfie":
                    openSelfieTutorialActivity();
                    break;
                case "lens":
                    openLensTutorialActivity();
                    break;
                case "light":
                    openExternalLightTutorialActivity();
                    break;
                default:
                    openBarcodeActivity();
                    break;
            }
        }

    }

    private void priorVersionFlow() {
        runVersionFixes();
        openMainActivity();
    }

    private void openBarcodeActivity() {
        startActivity(new Intent(this, BarcodeActivity.class));
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // Forwards the incoming "from tutorial" extra, defaulting to false when the launching
        // intent lacks it.
        intent.putExtra("from tutorial", getIntent().getBooleanExtra("from tutorial", false));
        startActivity(intent);
    }

    private void openPictarTutorial() {
        // Records the selected hardware and the activation-screen flag before the tutorial starts;
        // the lens and light paths set neither.
        prefs.setSelectedHardware(1);
        prefs.setActivationScreenSeenPictar();
        Intent intent = new Intent(this, TutorialActivity.class);
        startActivity(intent);
    }

    private void openPictarProTutorial() {
        prefs.setSelectedHardware(2);
        prefs.setActivationScreenSeenPictarPro();
        Intent intent = new Intent(this, TutorialActivity.class);
        startActivity(intent);
    }

    private void openSelfieTutorialActivity() {
        prefs.setSelectedHardware(3);
        prefs.setActivationScreenSeenSelfie();
        Intent intent = new Intent(this, SelfieTutorialActivity.class);
        startActivity(intent);
    }

    private void openExternalLightTutorialActivity() {
        Intent intent = new Intent(this, ExternalLightTutorialActivity.class);
        startActivity(intent);
    }

    private void openLensTutorialActivity() {
        Intent intent = new Intent(this, LensTutorialActivity.class);
        startActivity(intent);
    }


    private void runVersionFixes() {

        // Each check is independent, so an old install gets every later fix in order: a stored
        // code of 100000 runs all three, 106006 runs the last two, and 0 runs none.
        if(prefs.getLastVersionCode() < 106005 && prefs.getLastVersionCode() != 0) {
            runPreVersion106005Fixes();
        }

        if(prefs.getLastVersionCode() < 106008 && prefs.getLastVersionCode() != 0) {
            runPreVersion106008Fixes();
        }

        if(prefs.getLastVersionCode() < 107001 && prefs.getLastVersionCode() != 0) {
            runPreVersion107001Fixes();
        }

    }

    private void runPreVersion106005Fixes() {
        prefs.setSelectedHardware(1);
        prefs.setIsFancyFirstCheck(true);
        prefs.setBarcodeDone(true);
    }

    private void runPreVersion106008Fixes() {
        prefs.resetButtonAllocation();
    }

    private void runPreVersion107001Fixes() {
        prefs.initBasicModes(true);
    }



}
