/*
 * Onboarding screen where the user picks one of four profiles by tapping an image or its label.
 * Each tap clears all highlights, records an index from 0 to 3, highlights the matching image and
 * label, and enables the continue button. Continue writes that index to the host's prefs and asks
 * the host to swap to the registration fragment. onAttach casts the host, so it must be a
 * TutorialRegistrationActivity.
 */
package com.miderex.pictar.screens.intro.profileselection;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miderex.pictar.R;
import com.miderex.pictar.TutorialRegistrationActivity;
import com.miderex.pictar.screens.basic.BasicFragment;

public class ProfileSelectionFragment extends BasicFragment {

    /**
     * Host activity kept from onAttach and used for prefs and fragment switching.
     */
    private TutorialRegistrationActivity activity;

    /**
     * Chosen profile: 0 pro, 1 family, 2 traveller, 3 social. It is 0 by default until a tap sets
     * it.
     */
    private int selectedProfile;

    @BindView(R.id.iv_pro)
    ImageView ivPro;
    @BindView(R.id.iv_family)
    ImageView ivFamily;
    @BindView(R.id.iv_traveller)
    ImageView ivTraveller;
    @BindView(R.id.iv_social)
    ImageView ivSocial;

    @BindView(R.id.tv_pro)
    TextView tvPro;
    @BindView(R.id.tv_family)
    TextView tvFamily;
    @BindView(R.id.tv_traveller)
    TextView tvTraveller;
    @BindView(R.id.tv_social)
    TextView tvSocial;

    @BindView(R.id.tv_continue)
    TextView tvContinue;

    public static ProfileSelectionFragment newInstance() {
        return new ProfileSelectionFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to any other activity type throws ClassCastException here.
        this.activity = (TutorialRegistrationActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.intro_choose_profile, container, false);
        // Binds the annotated fields and click handlers below to views in this layout. This must
        // happen before any handler touches a view field.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick({R.id.iv_pro, R.id.tv_pro})
    public void selectPro(View view) {
        // Clearing first keeps only one image and label pair highlighted. For example, tapping
        // family after pro leaves only family selected.
        setAllViewsUnselected();
        setSelectedProfile(0);
        enableContinueButton();
    }

    @OnClick({R.id.iv_family, R.id.tv_family})
    public void selectFamily(View view) {
        setAllViewsUnselected();
        setSelectedProfile(1);
        enableContinueButton();
    }

    @OnClick({R.id.iv_traveller, R.id.tv_traveller})
    public void selectTraveller(View view) {
        setAllViewsUnselected();
        setSelectedProfile(2);
        enableContinueButton();
    }

    @OnClick({R.id.iv_social, R.id.tv_social})
    public void selectSocial(View view) {
        setAllViewsUnselected();
        setSelectedProfile(3);
        enableContinueButton();
    }

    @OnClick(R.id.tv_continue)
    public void continueButton() {
        // Stores the chosen index before handing control to the activity.
        setProfileAsSelected();
        activity.swapToTutorialRegistrationFragment();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    // ------------------------------- Activity Helpers


    private void setAllViewsUnselected() {
        ivPro.setSelected(false);
        ivFamily.setSelected(false);
        ivTraveller.setSelected(false);
        ivSocial.setSelected(false);
        tvPro.setTextColor(getResources().getColor(R.color.white));
        tvFamily.setTextColor(getResources().getColor(R.color.white));
        tvTraveller.setTextColor(getResources().getColor(R.color.white));
        tvSocial.setTextColor(getResources().getColor(R.color.white));
    }

    private void setSelectedProfile(int selectedProfile) {

        this.selectedProfile = selectedProfile;

        // A value outside 0 to 3 matches no case, so the field is updated but nothing is
        // highlighted.
        switch (selectedProfile) {
            case 0:
                ivPro.setSelected(true);
                tvPro.setTextColor(getResources().getColor(R.color.new_color_accent));
                break;
            case 1:
                ivFamily.setSelected(true);
                tvFamily.setTextColor(getResources().getColor(R.color.new_color_accent));
                break;
            case 2:
                ivTraveller.setSelected(true);
                tvTraveller.setTextColor(getResources().getColor(R.color.new_color_accent));
                break;
            case 3:
                ivSocial.setSelected(true);
                tvSocial.setTextColor(getResources().getColor(R.color.new_color_accent));
                break;
        }
    }

    private void enableContinueButton() {
        // Full opacity and the enabled state together make the button look usable and accept
        // clicks.
        tvContinue.setAlpha(1.0f);
        tvContinue.setEnabled(true);
    }

    private void setProfileAsSelected() {
        // Each case passes the same value it matches, so 0 to 3 are written as they are and any
        // other value writes nothing.
        switch (selectedProfile) {
            case 0:
                activity.getPrefs().setProfile(0);
                break;
            case 1:
                activity.getPrefs().setProfile(1);
                break;
            case 2:
                activity.getPrefs().setProfile(2);
                break;
            case 3:
                activity.getPrefs().setProfile(3);
                break;
        }
    }
}
