/*
 * Collects an optional e-mail address on the registration's e-mail page. The OK button trims the
 * text and checks it against the platform's e-mail pattern. A valid address is sent in a
 * subscription request through RetrofitClient, along with the device name and a fixed status, and
 * is also identified in Mixpanel. The host activity is cast to SwapFragment to move on. The
 * request result is only logged and never changes what the page does.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaredrummler.android.device.DeviceName;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.intro.pictar.network.Response.MailResponse;
import com.miderex.pictar.screens.intro.pictar.network.RetrofitClient;
import com.miderex.pictar.screens.intro.pictar.network.body.Interests;
import com.miderex.pictar.screens.intro.pictar.network.body.MailBody;
import com.miderex.pictar.screens.intro.pictar.network.body.MergeFields;
import com.miderex.pictar.screens.intro.profileselection.SwapFragment;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

/**
 * E-mail step of the registration: the user either submits an address or skips, and either choice
 * moves the host on to the summary page.
 */
public class TutorialRegistrationFragment extends BasicFragment {

    private final String TAG = "TutorialRegistration";
    /**
     * This status value is sent in every subscription body.
     */
    public final String STATUS = "subscribed";
    /**
     * These credentials are passed to RetrofitClient.getAuthToken for each request.
     */
    public final String AUTH_USERNAME = "anystring";
    public final String AUTH_PASSWORD = "YOUR_API_KEY";
    /**
     * This is the project token given to MixpanelAPI.getInstance in initMixPanel.
     */
    public static final String MIX_PANEL_PROJECT_TOKEN = "YOUR_MIXPANEL_TOKEN";

    @Inject
    LocalData prefs;

    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.email_not_valid)
    TextView emailNotValid;

    public static TutorialRegistrationFragment newInstance() {
        return new TutorialRegistrationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tutorial_screen_page8, container, false);
        // Binding after inflation fills et_email and emailNotValid and wires the @OnClick methods,
        // and both click handlers rely on it.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Skipping sends and records nothing. The host activity is cast to SwapFragment, so a host
     * that does not implement it throws ClassCastException here.
     */
    @OnClick(R.id.btn_no_thanks)
    public void noThanksButton() {
        ((SwapFragment) getActivity()).swapToOpenSummaryFragment();
    }

    @OnClick(R.id.btn_ok)
    public void post() {
        String email = et_email.getText().toString().trim();

        // An invalid address shows the error text and stays on the page.
        if (isEmailValid(email)) {
            // The request is only subscribed here, and its outcome never returns to this method.
            executePost(email);
            initMixPanel(email);
            // Moves on without waiting for the request, whatever the network result.
            ((SwapFragment) getActivity()).swapToOpenSummaryFragment();
        } else emailNotValid.setVisibility(View.VISIBLE);
    }

    private void initMixPanel(String email) {
        // Both event tracking and the people profile use the e-mail address as the distinct id.
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(getContext(), MIX_PANEL_PROJECT_TOKEN);
        mixpanel.identify(email);
        mixpanel.getPeople().identify(email);
    }

    boolean isEmailValid(CharSequence email) {
        // matches() needs the whole string to fit the pattern, so an empty field, or text around
        // an address, fails.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void executePost(String email) {
        // The device name goes into the merge fields, and the interests flag is set to true.
        final String deviceName = DeviceName.getDeviceName();
        RetrofitClient retrofitClient = new RetrofitClient();
        // The callbacks only log. A success also logs the HTTP message when the status is an
        // error, an error logs its message, and emptySubscriber receives the result.
        retrofitClient.register(new MailBody(email, STATUS, new MergeFields(deviceName), new Interests(true)),
                retrofitClient.getAuthToken(AUTH_USERNAME, AUTH_PASSWORD))
                .doOnSuccess(response -> {
                    final MailResponse mailResponse = response.body();
                    // A status is logged only when the call succeeded and has a body.
                    if (response.isSuccessful() && mailResponse != null) {
                        Log.d(TAG, "Network status: " + mailResponse.getStatus());
                    }
                    // This message is logged for every response, successful or not.
                    Log.d(TAG, "Network massage: " + response.message());
                })
                .doOnError(error -> Log.d(TAG, "Network error: " + error.getMessage()))
                .subscribe(retrofitClient.emptySubscriber());
    }

    @Override
    public boolean onBackPressed() {
        // Returns true for every back press, as the summary page does.
        return true;
    }
}
