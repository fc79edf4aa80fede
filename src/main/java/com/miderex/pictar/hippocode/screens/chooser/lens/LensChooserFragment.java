/*
 * Fragment that shows the lens choices. It injects itself in onCreate, then binds its views and
 * click handlers in onCreateView, and forwards each tap on a lens image or label to the presenter.
 * The presenter answers through notifyExit, which closes the screen, or through
 * openActivationFragment, which closes the screen and posts an event that adds an
 * ActivationScreenFragment for the chosen lens. Injection must run before onCreateView, because
 * that method calls presenter.attach.
 */
package com.miderex.pictar.hippoCode.screens.chooser.lens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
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
import com.miderex.pictar.hippoCode.screens.chooser.activationscreen.ActivationScreenFragment;
import com.miderex.pictar.hippoCode.screens.chooser.lens.injection.LensChooserModule;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.utils.FragmentExitEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LensChooserFragment extends BasicFragment implements LensChooserContract.View {

    private Context context;
    private FragmentActivity activity;
    private View fragmentView;

    @Inject
    LensChooserContract.Presenter presenter;

    @Inject
    EventBus eventBus;

    @BindView(R.id.iv_wide_angle)
    ImageView ivWideAngle;
    @BindView(R.id.iv_telephoto)
    ImageView ivTelephoto;
    @BindView(R.id.iv_wide_macro)
    ImageView ivWideMacro;
    @BindView(R.id.iv_off)
    ImageView ivOff;
    @BindView(R.id.tv_wide_lens)
    TextView tvWideLens;
    @BindView(R.id.tv_telephoto)
    TextView tvTelephoto;
    @BindView(R.id.tv_macro)
    TextView tvMacro;
    @BindView(R.id.tv_lens_off)
    TextView tvoff;

    public LensChooserFragment() {
    }

    public static LensChooserFragment newInstance() {
        Bundle args = new Bundle();

        LensChooserFragment fragment = new LensChooserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is a FragmentActivity; notifyExit later relies on this stored
        // activity.
        this.activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a subcomponent from the app component, with a module that wraps this fragment as
        // the view, then fills presenter and eventBus. Both fields are null until this runs.
        PictarApplication.getAppComponent().plus(new LensChooserModule(this)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        fragmentView = inflater.inflate(R.layout.fragment_lens_chooser, container, false);
        // Binding must come before presenter.attach, so that the image and text fields and the
        // click listeners are already in place.
        ButterKnife.bind(this, fragmentView);

        presenter.attach();

        return fragmentView;
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void openActivationFragment(String lens) {
        // The chooser is closed first and the event is posted after; the two boolean flags are
        // passed to AddFragmentEvent as given.
        notifyExit();
        eventBus.post(new AddFragmentEvent(ActivationScreenFragment.newInstance(lens), false, true));
    }

    @OnClick({R.id.iv_wide_angle, R.id.iv_telephoto, R.id.iv_wide_macro, R.id.iv_off, R.id.tv_wide_lens,
            R.id.tv_telephoto, R.id.tv_macro, R.id.tv_lens_off})
    public void onItemSelected(View v) {
        presenter.onSelectItem(v);
    }

    @OnClick(R.id.layout)
    public void onExitClick() {
        notifyExit();
    }

    @Override
    public void notifyExit() {
        // Closes the screen through the host activity's onBackPressed instead of removing the
        // fragment directly.
        activity.onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // Posts a FragmentExitEvent, then leaves the returned result to BasicFragment.
        eventBus.post(new FragmentExitEvent("Hardware screen"));
        return super.onBackPressed();
    }
}
