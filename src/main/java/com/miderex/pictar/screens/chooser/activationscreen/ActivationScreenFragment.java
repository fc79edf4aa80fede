/*
 * Shows the activation screen for one product type that is passed as a fragment argument. After
 * injection, onCreateView binds the views, attaches the presenter, colors the product name inside
 * the title and reveals the image for that product. Taps on activate and intro go to the presenter
 * together with the product type. The presenter then calls back into the open methods to launch a
 * tutorial activity or the reset-case dialog, or to exit. While the fragment is started, it
 * listens on the event bus for ResetPictarCaseEvent and then asks the presenter to continue
 * hardware activation.
 */
package com.miderex.pictar.screens.chooser.activationscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miderex.pictar.R;
import com.miderex.pictar.TutorialActivity;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.events.ResetPictarCaseEvent;
import com.miderex.pictar.screens.chooser.activationscreen.injection.ActivationScreenModule;
import com.miderex.pictar.screens.intro.external_light.ExternalLightTutorialActivity;
import com.miderex.pictar.screens.intro.lens.LensTutorialActivity;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialActivity;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.settings.dialogs.ResetPictarCaseDialog;

import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivationScreenFragment extends BasicFragment implements ActivationScreenContract.View {
    private static final String KEY_PRODUCT_TYPE = "product_type";

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvActivate)
    TextView tvActivate;

    @BindView(R.id.pro_iv)
    ImageView pro_iv;

    @BindView(R.id.el_iv)
    ImageView el_iv;

    @BindView(R.id.wide_iv)
    ImageView wide_iv;


    @Inject
    ActivationScreenContract.Presenter presenter;

    @Inject
    EventBus eventBus;

    private View fragmentView;

    private Context context;
    private String currentProductType;
    private FragmentActivity activity;

    /**
     * The product type travels in the arguments bundle so it survives fragment re-creation, and
     * initLayout reads it back.
     */
    public static ActivationScreenFragment newInstance(String productTypeString) {
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_PRODUCT_TYPE, productTypeString);
        final ActivationScreenFragment activationScreenFragment = new ActivationScreenFragment();
        activationScreenFragment.setArguments(bundle);
        return activationScreenFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be a FragmentActivity, or this cast throws ClassCastException.
        activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting in onCreate makes sure presenter and eventBus are set before onCreateView and
        // onStart use them.
        PictarApplication
                .getAppComponent()
                .plus(new ActivationScreenModule(this))
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        fragmentView = inflater.inflate(R.layout.fragment_activate_screen, container, false);

        // Binding comes before attach and initLayout because initLayout writes to the bound views.
        ButterKnife.bind(this, fragmentView);

        presenter.attach();

        initLayout();

        return fragmentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the fragment is started, so ResetPictarCaseEvent posts
        // made while it is stopped are not delivered here.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    public Activity getCurrentActivity() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void notifyExit() {
        // Uses the activity kept from onAttach rather than getActivity().
        activity.onBackPressed();
    }

    @OnClick(R.id.tvIntro)
    public void onIntroSelected(View view) {
        presenter.onPressTutorial(currentProductType);
    }

    @OnClick(R.id.tvActivate)
    public void onActivateSelected() {
        presenter.onPressActivate(currentProductType);
    }

    @OnClick(R.id.layout)
    public void onExitClick() {
        notifyExit();
    }

    @Override
    public void openPictarTutorial() {
        Intent intent = new Intent(activity, TutorialActivity.class);
        // Only the Pictar and Selfie tutorials are given this flag (the key the tutorials read: it
        // shows their cancel button and returns to the camera screen below); the lens and external
        // light ones are not.
        intent.putExtra("from_main_screen", true);
        // If the tutorial is already in the task, CLEAR_TOP closes the activities above it before
        // delivering this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void openSelfieTutorial() {
        Intent intent = new Intent(activity, SelfieTutorialActivity.class);
        intent.putExtra("from_main_screen", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void openLensTutorial() {
        Intent intent = new Intent(activity, LensTutorialActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void openExternalLightTutorial() {
        Intent intent = new Intent(activity, ExternalLightTutorialActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void openResetPictarCaseDialog(){
        ResetPictarCaseDialog dialog = new ResetPictarCaseDialog(getCurrentActivity());
        // requireNonNull throws NullPointerException if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void initLayout() {
        // Without the argument, currentProductType stays null, and the String switch in
        // setButtonVisibility cannot take a null value.
        if (getArguments() != null && getArguments().containsKey(KEY_PRODUCT_TYPE)) {
            currentProductType = getArguments().getString(KEY_PRODUCT_TYPE);
        }
        setProductText();
        setButtonVisibility();
    }

    private void setProductText() {
        String product = getString(presenter.getProductName(currentProductType)).toUpperCase();
        String partialtext = getString(R.string.chose_device_what_next);

        // The accent span starts at the first % in the unformatted text and runs for the product's
        // length. This assumes the product is inserted at that % and that nothing before it
        // changes length. Example: with the first % at index 7 and a four-character product,
        // characters 7 through 10 are colored.
        Spannable span = new SpannableString(String.format(partialtext, product));
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.new_color_accent)), partialtext.indexOf("%"), partialtext.indexOf("%") + product.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvTitle.setText(span);
        // The second part is appended after the span, so it keeps the default color.
        tvTitle.append(getString(R.string.chose_device_what_next_part2));
    }

    private void setButtonVisibility() {
        // Switching on a null String throws NullPointerException, and a type not listed here
        // leaves all three images as the layout set them.
        switch (currentProductType) {
            case "pictar":
            case "Pictar":
            case "Selfie":
                pro_iv.setVisibility(View.VISIBLE);
                break;
            case "light":
                el_iv.setVisibility(View.VISIBLE);
                break;
            case "lens_wide_angle":
            case "lens_telephoto":
            case "lens_wide_macro":
                wide_iv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Handles each ResetPictarCaseEvent posted while the fragment is started by continuing
     * hardware activation for the stored product type. No thread mode is given, so it runs on the
     * posting thread.
     */
    @Subscribe
    public void onContinueTutorialFlow(ResetPictarCaseEvent event){
        presenter.onContinueHardwareActivation(currentProductType);
    }
}
