/*
 * Runs the post-tutorial registration pages in one fragment container. Profile selection comes
 * first, and the pages move on through the SwapFragment methods, each of which replaces the
 * container's content. A FinishedTutorialEvent delivered on the main thread marks the tutorial
 * done and relaunches the splash screen. The dependencies come from the application component,
 * including the bus handed to the IntroActivity base.
 */
package com.miderex.pictar;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.events.FinishedTutorialEvent;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.intro.IntroActivity;
import com.miderex.pictar.screens.intro.pictar.TutorialPage9;
import com.miderex.pictar.screens.intro.pictar.TutorialRegistrationFragment;
import com.miderex.pictar.screens.intro.profileselection.ProfileSelectionFragment;
import com.miderex.pictar.screens.intro.profileselection.SwapFragment;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.MixPanel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * Registration after a tutorial: profile choice, then the e-mail sign-up, then the summary page,
 * whose continue ends the tutorial.
 */
public class TutorialRegistrationActivity extends IntroActivity implements SwapFragment {

    @Inject
    EventBus eventBus;
    @Inject
    LocalData prefs;
    @Inject
    IPhysicalButtonsManager physicalButtonsManager;
    @Inject
    MixPanel mixpanelAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields, among them the bus that
        // eventBus() returns, are already set while the base class's creation code runs.
        PictarApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected EventBus eventBus() {
        return eventBus;
    }

    @Override
    protected FragmentTransaction openFragments(FragmentTransaction transaction) {
        // The transaction is returned without a commit, which leaves committing it to the caller.
        return transaction
                .replace(R.id.fragment_container, ProfileSelectionFragment.newInstance());
    }

    public LocalData getPrefs() {
        return prefs;
    }

    @Override
    public void swapToTutorialRegistrationFragment() {
        // No back-stack entry is added here or in the summary swap, so pressing back does not
        // bring back the previous page.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, TutorialRegistrationFragment.newInstance())
                .commit();
    }

    @Override
    public void swapToOpenSummaryFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, TutorialPage9.newInstance())
                .commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTutorialFinished(FinishedTutorialEvent event) {
        // The tutorials hand over here before marking themselves done, so the flag is set now,
        // the way their own completion does it.
        prefs.setTutorialDone(true);
        prefs.reset();
        startActivity(new Intent(this, SplashActivity.class).putExtra("from tutorial", true));
        // Finishing drops this activity, so the registration pages are not left beneath the new
        // splash screen.
        finish();
    }
}
