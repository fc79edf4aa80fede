/*
 * Screen fragment that asks whether an external light is used and forwards the answer to its
 * presenter. onCreate builds a Dagger subcomponent with this fragment as the view, which injects
 * presenter and eventBus. onCreateView then binds the two TextViews and the click handlers, and
 * calls presenter.attach. The presenter answers by calling openActivationFragment,
 * openBarcodeActivity or notifyExit, and notifyExit closes the screen through the host activity's
 * back handling.
 */
package com.miderex.pictar.screens.chooser.externallight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miderex.pictar.MainActivity;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.application.event.AddFragmentEvent;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.chooser.activationscreen.ActivationScreenFragment;
import com.miderex.pictar.screens.chooser.externallight.injection.ExternalLightChooserModule;
import com.miderex.pictar.screens.intro.barcode.BarcodeActivity;
import com.miderex.pictar.utils.FragmentExitEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ExternalLightChooserFragment extends BasicFragment implements ExternalLightChooserContract.View {

    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvYes)
    TextView tvYes;
    @Inject
    ExternalLightChooserContract.Presenter presenter;
    @Inject
    EventBus eventBus;
    private View fragmentView;
    private Context context;

    private MainActivity activity;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        activity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onCreateView, so presenter is already set when
        // onCreateView calls attach.
        ExternalLightChooserModule module = new ExternalLightChooserModule(this);
        PictarApplication.getAppComponent()
                .plus(module)
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        fragmentView = inflater.inflate(R.layout.fragment_external_light_chooser, container, false);
        ButterKnife.bind(this, fragmentView);
        // Runs after ButterKnife.bind, so tvYes and tvNo are bound before the presenter starts.
        presenter.attach();
        return fragmentView;
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void openActivationFragment(String type) {
        // Pops this chooser through notifyExit before adding the activation screen built for the
        // given type.
        notifyExit();
        activity.addFragment(new AddFragmentEvent(ActivationScreenFragment.newInstance(type), false, true));
    }

    @OnClick(R.id.tvYes)
    public void onYesSelected() {
        presenter.onYesSelected();
    }

    @OnClick(R.id.tvNo)
    public void onNoSelected() {
        presenter.onNoSelected();
    }

    /**
     * A tap on the view with id layout closes the chooser without storing a choice.
     */
    @OnClick(R.id.layout)
    public void onExitClick() {
        notifyExit();
    }

    @Override
    public void notifyExit() {
        // Goes through the activity's back handling, which in turn reaches this fragment's
        // onBackPressed and posts the exit event.
        activity.onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // The event is posted before the base class handles back, so subscribers learn that this
        // chooser is closing.
        eventBus.post(new FragmentExitEvent("Chooser screen"));
        return super.onBackPressed();
    }

    @Override
    public void openBarcodeActivity() {
        Intent intent = new Intent(activity, BarcodeActivity.class);
        // The boolean extra marks the launch as part of the external light flow for
        // BarcodeActivity.
        intent.putExtra("external light flow", true);
        startActivity(intent);
    }
}
