/*
 * Shows a yes/no question about an external light and forwards each tap to the injected presenter,
 * which decides where to go next. Injection runs in onCreate through the app component and
 * ExternalLightChooserModule. Views are bound in onCreateView before presenter.attach. Navigation
 * goes through the host activity's back press, an AddFragmentEvent on the EventBus, or an Intent
 * to BarcodeActivity.
 */
package com.miderex.pictar.hippoCode.screens.chooser.externallight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.application.event.AddFragmentEvent;
import com.miderex.pictar.hippoCode.screens.chooser.activationscreen.ActivationScreenFragment;
import com.miderex.pictar.hippoCode.screens.chooser.externallight.injection.ExternalLightChooserModule;
import com.miderex.pictar.hippoCode.screens.intro.barcode.BarcodeActivity;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.utils.FragmentExitEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ExternalLightChooserFragment extends BasicFragment implements ExternalLightChooserContract.View {

    @Inject
    ExternalLightChooserContract.Presenter presenter;
    @Inject
    EventBus eventBus;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvYes)
    TextView tvYes;
    /**
     * Set in onAttach; notifyExit and openBarcodeActivity read it, so they must not run before the
     * fragment is attached.
     */
    private FragmentActivity activity;
    private View fragmentView;
    private Context context;

    public ExternalLightChooserFragment() {
    }

    public static ExternalLightChooserFragment newInstance() {
        Bundle args = new Bundle();
        ExternalLightChooserFragment fragment = new ExternalLightChooserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so presenter and eventBus are set by the time attach and the
        // click handlers use them.
        PictarApplication.getAppComponent().plus(new ExternalLightChooserModule(this)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        fragmentView = inflater.inflate(R.layout.fragment_external_light_chooser, container, false);
        // Sets tvYes and tvNo and wires the click handlers for both and for the outer layout.
        ButterKnife.bind(this, fragmentView);
        presenter.attach();
        return fragmentView;
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void openActivationFragment(@NonNull String type) {
        // Closes this screen first through a back press, then posts the event that adds the
        // activation screen for the given type; both boolean flags go to AddFragmentEvent
        // unchanged.
        notifyExit();
        eventBus.post(new AddFragmentEvent(ActivationScreenFragment.newInstance(type), false
                , true));
    }

    @OnClick(R.id.tvYes)
    public void onYesSelected() {
        presenter.onYesSelected();
    }

    @OnClick(R.id.tvNo)
    public void onNoSelected() {
        presenter.onNoSelected();
    }

    @OnClick(R.id.layout)
    public void onExitClick() {
        // A tap outside the buttons dismisses the screen without calling the presenter, so nothing
        // is saved.
        notifyExit();
    }

    @Override
    public void notifyExit() {
        activity.onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // Posts a FragmentExitEvent tagged "Hardware screen", then returns whatever the base class
        // returns.
        eventBus.post(new FragmentExitEvent("Hardware screen"));
        return super.onBackPressed();
    }

    @Override
    public void openBarcodeActivity() {
        // The stored activity serves as the Intent's context.
        Intent intent = new Intent(activity, BarcodeActivity.class);
        // in order to make barcode know where he came from
        intent.putExtra("external light flow", true);
        startActivity(intent);
    }
}
