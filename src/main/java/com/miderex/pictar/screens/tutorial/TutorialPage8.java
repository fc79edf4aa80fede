/*
 * Tutorial page that asks for an email address. OK validates it, sends a subscription request over
 * the network and identifies the user in analytics, while No thanks skips. Both buttons push true
 * into a PublishSubject whose first value is the page's next-page signal. A PublishSubject does
 * not replay earlier values, so the tutorial must subscribe through getNextPageSignalRx before
 * either button is pressed.
 */
package com.miderex.pictar.screens.tutorial;

import android.content.Context;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaredrummler.android.device.DeviceName;
import com.miderex.pictar.R;
import com.miderex.pictar.screens.tutorial.network.Response.MailResponse;
import com.miderex.pictar.screens.tutorial.network.RetrofitClient;
import com.miderex.pictar.screens.tutorial.network.body.Interests;
import com.miderex.pictar.screens.tutorial.network.body.MailBody;
import com.miderex.pictar.screens.tutorial.network.body.MergeFields;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import retrofit2.Response;

public class TutorialPage8 extends TutorialPage {

    private final String TAG = "TutorialPage8";
    /**
     * Sent as the status field of the request body. The two AUTH values are turned into the auth
     * token by RetrofitClient.
     */
    public final String STATUS = "subscribed";
    public final String AUTH_USERNAME = "anystring";
    public final String AUTH_PASSWORD = "YOUR_API_KEY";
    public static final String MIX_PANEL_PROJECT_TOKEN = "YOUR_MIXPANEL_TOKEN";
    PublishSubject<Boolean> subject = PublishSubject.create();

    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.email_not_valid)
    TextView emailNotValid;

    public TutorialPage8(Context context) {
        super(context);
        final View view = inflate(context, R.layout.tutorial_screen_page8, this);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.btn_no_thanks)
    public void noThanksButton() {
        subject.onNext(true);
    }

    @OnClick(R.id.btn_ok)
    public void post() {
        String email = et_email.getText().toString().trim();

        if (isEmailValid(email)) {
            executePost(email);
            initMixPanel(email);
            // Emitted right after the request is started, whatever its result. An invalid address
            // only shows the error text, and the page stays.
            subject.onNext(true);
        } else emailNotValid.setVisibility(VISIBLE);
    }

    private void initMixPanel(String email){
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(getContext(), MIX_PANEL_PROJECT_TOKEN);
        mixpanel.identify(email);
        mixpanel.getPeople().identify(email);
    }

    boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The device name goes into the merge fields. On success the status is logged only for a
     * successful response with a body, but the message is always logged. Errors are logged, and
     * the result is otherwise discarded.
     */
    private void executePost(String email) {
        final String deviceName = DeviceName.getDeviceName();
        RetrofitClient retrofitClient = new RetrofitClient();
        retrofitClient.register(new MailBody(email, STATUS, new MergeFields(deviceName), new Interests(true)),
                retrofitClient.getAuthToken(AUTH_USERNAME, AUTH_PASSWORD))
                .doOnSuccess(response -> {
                    final MailResponse mailResponse = response.body();
                    if (response.isSuccessful() && mailResponse != null) {
                        Log.d(TAG, "Network status: " + mailResponse.getStatus());
                    }
                    Log.d(TAG, "Network massage: " + response.message());
                })
                .doOnError(error -> Log.d(TAG, "Network error: " + error.getMessage()))
                .subscribe(retrofitClient.emptySubscriber());
    }

    @Override
    public Single<Boolean> getNextPageSignalRx() {
        return subject.firstOrError();
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // Never emits, so this page has no cancel path.
        return PublishSubject.create().firstOrError();
    }
}
