package com.miderex.pictar.screens.intro.lens;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.miderex.pictar.R;
import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.events.ContinueTutorialFlowEvent;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.intro.IntroActivity;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialActivity;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.MixPanel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * Lens accessory tutorial, where the lens in use is chosen. Started by SplashActivity for a new
 * user, by the activation screen, or from the settings with "from_main_screen".
 */
public class LensTutorialActivity extends IntroActivity {

    @Inject
    EventBus eventBus;
    @Inject
    LocalData prefs;
    @Inject
    IPhysicalButtonsManager physicalButtonsManager;
    @Inject
    MixPanel mixpanelAPI;
    @Inject
    CameraActionsManager cameraActionsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so eventBus() already returns the bus if the base
        // class calls it from there.
        PictarApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected EventBus eventBus() {
        return eventBus;
    }

    @Override
    protected FragmentTransaction openFragments(FragmentTransaction transaction) {
        return transaction
                .replace(R.id.fragment_container, LensFragment.newInstance());
    }

    /**
     * Delivered on the main thread, since the handler starts an activity and finishes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueTutorialFlow(ContinueTutorialFlowEvent event) {
        // The accessory tutorial is done; a first run goes on to the main-screen tutorial.
        if (!getIntent().getBooleanExtra("from_main_screen", false)) {
            startActivity(new Intent(this, MainScreenTutorialActivity.class));
        }
        // Finishes in both cases, so a run opened from the settings returns to the screen below
        // it.
        finish();
    }
}
