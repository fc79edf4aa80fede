/*
 * Shows four profile choices, each as an image and a label, and forwards taps to the presenter.
 * The presenter maps each tap to an index from 0 to 3, then calls back to highlight that profile
 * and enable continue. onCreate injects the presenter and event bus, with this fragment as the
 * view, before onCreateView runs, so both are set before any click or event post. Entering and
 * leaving the screen post notify and exit events on the shared EventBus. Continue asks the
 * presenter to save the choice, and the presenter later calls notifyExit, which triggers back on
 * the host activity.
 */
package com.miderex.pictar.screens.chooser.profileselection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.chooser.profileselection.injection.ProfileChooserModule;
import com.miderex.pictar.utils.FragmentExitEvent;
import com.miderex.pictar.utils.FragmentNotifyEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ProfileChooserFragment extends BasicFragment implements ProfileChooserContract.View {

    /**
     * The arguments bundle is empty, and the fragment reads no arguments.
     */
    public static ProfileChooserFragment newInstance() {
        Bundle args = new Bundle();

        ProfileChooserFragment fragment = new ProfileChooserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    ProfileChooserContract.Presenter presenter;
    @Inject
    EventBus eventBus;

    private Context context;
    private FragmentActivity activity;
    private View fragmentView;

    public ProfileChooserFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is a FragmentActivity, so any other host throws
        // ClassCastException here. The activity is kept for notifyExit.
        this.activity = (FragmentActivity) context;
    }

    // LIFECYCLE METHODS
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must run in onCreate, not later, because onCreateView posts on eventBus, which
        // is only set by the inject call.
        super.onCreate(savedInstanceState);
        // create the presenter
        PictarApplication.getAppComponent()
                .plus(new ProfileChooserModule(this))
                .inject(this);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        // Passing false for attachToRoot leaves adding the view to the fragment manager, which
        // attaches the returned view to the container.
        fragmentView = inflater.inflate(R.layout.startup_choose_profile, container, false);
        // Fills the @BindView fields and installs the click handlers. It must run before
        // showSelectedProfile, resetImages or enableContinueButton, which use those fields.
        ButterKnife.bind(this, this.fragmentView);

        // mark that we entered this screen
        eventBus.post(new FragmentNotifyEvent("Profile screen"));

        return fragmentView;
    }

    // IMPLEMENT VIEW INTERFACE

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void notifyExit() {
        // Routes the close through the activity's back handling. This relies on the activity field
        // being set in onAttach.
        activity.onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // mark that we exited this screen
        eventBus.post(new FragmentExitEvent("Profile screen"));
        // The exit event is posted on every back press that reaches this method, whatever the base
        // class then returns.
        return super.onBackPressed();
    }

    // BINDED STUFF

    @BindView(R.id.iv_pro) ImageView profile_pro;
    /**
     * Each profile has an image and a label, and the two share the same click handling.
     */
    @BindView(R.id.iv_family) ImageView profile_family;
    @BindView(R.id.iv_traveller) ImageView profile_traveller;
    @BindView(R.id.iv_social) ImageView profile_social;

    @BindView(R.id.tv_pro) TextView tv_profile_pro;
    @BindView(R.id.tv_family) TextView tv_family_pro;
    @BindView(R.id.tv_traveller) TextView tv_traveller_pro;
    @BindView(R.id.tv_social) TextView tv_social_pro;

    @BindView(R.id.tv_continue) TextView tvContinue;

    /**
     * The image and the label of a profile both arrive here. The presenter maps either id to the
     * same index: tapping iv_family or tv_family both give 1.
     */
    @OnClick({R.id.iv_pro, R.id.iv_family, R.id.iv_traveller, R.id.iv_social,
            R.id.tv_pro, R.id.tv_family, R.id.tv_traveller, R.id.tv_social})
    public void onItemSelected(android.view.View view) {
        // The presenter reads the view's id, so passing the clicked view itself is required.
        presenter.setSelectedProfile(view);
    }

    @Override
    public void showSelectedProfile(int id) {
        // Clearing all four first keeps at most one profile highlighted. An id outside 0 to 3
        // leaves every profile plain.
        resetImages();
        switch (id) {
            case 0:
                profile_pro.setColorFilter(getResources().getColor(R.color.new_color_accent));
                tv_profile_pro.setTextColor(getResources().getColor(R.color.new_color_accent));
                break;
            case 1:
                profile_family.setColorFilter(getResources().getColor(R.color.new_color_accent));
                tv_family_pro.setTextColor(getResources().getColor(R.color.new_color_accent));
                break;
            case 2:
                profile_traveller.setColorFilter(getResources().getColor(R.color.new_color_accent));
                tv_traveller_pro.setTextColor(getResources().getColor(R.color.new_color_accent));
                break;
            case 3:
                profile_social.setColorFilter(getResources().getColor(R.color.new_color_accent));
                tv_social_pro.setTextColor(getResources().getColor(R.color.new_color_accent));
                break;
        }
    }

    /**
     * Restores the unselected look for all four profiles: no tint on the images and white label
     * text.
     */
    private void resetImages() {
        profile_pro.clearColorFilter();
        profile_family.clearColorFilter();
        profile_traveller.clearColorFilter();
        profile_social.clearColorFilter();
        tv_family_pro.setTextColor(getResources().getColor(R.color.white));
        tv_profile_pro.setTextColor(getResources().getColor(R.color.white));
        tv_traveller_pro.setTextColor(getResources().getColor(R.color.white));
        tv_social_pro.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void enableContinueButton() {
        // Sets full opacity and turns the control on. Nothing in this class dims or disables it
        // again.
        tvContinue.setAlpha((float) 1);
        tvContinue.setEnabled(true);
    }

    @OnClick(R.id.tv_continue)
    public void continueButton() {
        // The presenter stores the index if it changed, then schedules notifyExit after 400 ms.
        presenter.setProfileAsSelected();
    }
}
