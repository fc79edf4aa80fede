/*
 * Screen with three case products, each shown as an image and a label. Each tap goes to the
 * presenter, which either opens the activation screen for that product or shows the reset dialog.
 * Dependencies are injected in onCreate, before onCreateView calls presenter.attach. The fragment
 * listens on the EventBus only between onStart and onStop, and a ResetPictarCaseEvent received
 * then tells the presenter to commit the remembered choice. Closing always goes through the host
 * activity's back press.
 */
package com.miderex.pictar.screens.chooser.device;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.application.event.AddFragmentEvent;
import com.miderex.pictar.events.ResetPictarCaseEvent;
import com.miderex.pictar.screens.chooser.activationscreen.ActivationScreenFragment;
import com.miderex.pictar.screens.chooser.device.injection.DeviceChooserModule;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.settings.dialogs.ResetPictarCaseDialog;
import com.miderex.pictar.utils.FragmentExitEvent;

import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeviceChooserFragment extends BasicFragment implements DeviceChooserContract.View {

    @BindView(R.id.ivPictar)
    ImageView ivPictar;
    @BindView(R.id.ivPro)
    ImageView ivPro;
    @BindView(R.id.ivSelfie)
    ImageView ivSelfie;
    @BindView(R.id.tvPictar)
    TextView tvPictar;
    @BindView(R.id.tvPro)
    TextView tvPro;
    @BindView(R.id.tvSelfie)
    TextView tvSelfie;

    @Inject
    DeviceChooserContract.Presenter presenter;

    @Inject
    EventBus eventBus;

    private View fragmentView;
    private FragmentActivity activity;
    private Context context;


    /**
     * The arguments bundle is empty; the chooser needs no parameters.
     */
    public static DeviceChooserFragment newInstance() {
        Bundle args = new Bundle();
        DeviceChooserFragment fragment = new DeviceChooserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // The host must be a FragmentActivity or this cast throws ClassCastException. The stored
        // reference is what notifyExit uses.
        this.activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which calls presenter.attach; if it did not, presenter
        // would still be null at that point.
        PictarApplication.getAppComponent().plus(new DeviceChooserModule(this)).inject(this);
    }

    // Inflate the view for the fragment based on layout XML
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        fragmentView = inflater.inflate(R.layout.fragment_hardware_chooser, container, false);
        // Binding happens after inflation so the @BindView fields and click handlers attach to
        // this layout.
        ButterKnife.bind(this, fragmentView);
        presenter.attach();
        return fragmentView;
    }

    @Override
    public Activity getCurrentActivity(){
        return getActivity();
    }

    @Override
    public void openActivationFragment(String product){
        // Closes the chooser first, then posts the event that adds the activation fragment for the
        // same product key.
        notifyExit();
        eventBus.post(new AddFragmentEvent(ActivationScreenFragment.newInstance(product), false, true));
    }

    @OnClick({R.id.ivPictar, R.id.ivPro, R.id.ivSelfie, R.id.tvPictar, R.id.tvPro, R.id.tvSelfie})
    public void onItemSelected(android.view.View view) {
        presenter.onSelectItem(view);
    }

    @OnClick(R.id.layout)
    public void onExitClick() {
        notifyExit();
    }

    @Override
    public void notifyExit(){
        // Relies on the activity field set in onAttach, so calling this before attach throws
        // NullPointerException.
        activity.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so a ResetPictarCaseEvent posted while this fragment is
        // stopped does not reach it.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    public boolean onBackPressed() {
        // Posts the exit event before the base class handles the back press; the main screen
        // handles it like the other choosers' exit.
        eventBus.post(new FragmentExitEvent("Chooser screen"));
        return super.onBackPressed();
    }

    @Override
    public void openResetPictarCaseDialog() {
        ResetPictarCaseDialog dialog = new ResetPictarCaseDialog(getCurrentActivity());
        // Fails with NullPointerException if the dialog has no window; otherwise it makes the
        // window background transparent before showing.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Subscribe
    public void onContinueTutorialFlow(ResetPictarCaseEvent event){
        presenter.setItemAsSelected();
    }
}
