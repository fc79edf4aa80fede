/*
 * Hosts the selfie-stick tutorial. It injects its dependencies before IntroActivity's setup, and
 * through the openFragments hook it puts a CameraPreviewFragment and the tutorial fragment into
 * two containers. It also handles three bus events on the main thread. Finishing the tutorial may
 * route through SplashActivity, a registration request replaces this activity, and cancelling only
 * closes it.
 */
package com.miderex.pictar.screens.intro.selfie;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.miderex.pictar.R;
import com.miderex.pictar.SplashActivity;
import com.miderex.pictar.TutorialRegistrationActivity;
import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.events.CancelTutorialEvent;
import com.miderex.pictar.events.FinishedTutorialEvent;
import com.miderex.pictar.events.StartRegistrationEvent;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.camerapreview.CameraPreviewFragment;
import com.miderex.pictar.screens.intro.IntroActivity;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.MixPanel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * Selfie-stick tutorial over the camera preview; its pages take photos with the stick's button.
 * Started by SplashActivity for a new user, or from the settings with "from_main_screen".
 */
public class SelfieTutorialActivity extends IntroActivity {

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
        // Injection comes before super.onCreate, so the fields, the bus included, are set while
        // IntroActivity's onCreate runs.
        PictarApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected EventBus eventBus() {
        return eventBus;
    }

    @Override
    protected FragmentTransaction openFragments(FragmentTransaction transaction) {
        // Both replacements share one transaction, so the preview and the tutorial pages take
        // effect together when it is committed.
        return transaction
                .replace(R.id.camera_preview_container, CameraPreviewFragment.newInstance(true))
                .replace(R.id.fragment_container, SelfieTutorialFragment.newInstance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTutorialFinished(FinishedTutorialEvent event) {
        // A first run goes on through the splash routing, which now opens the camera screen.
        if (!getIntent().getBooleanExtra("from_main_screen", false)) {
            // Only a launch without "from_main_screen" opens the splash. A launch from the
            // settings just finishes and shows again the activity below it.
            startActivity(new Intent(this, SplashActivity.class).putExtra("from tutorial", true));
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartRegistration(StartRegistrationEvent event) {
        startActivity(new Intent(this, TutorialRegistrationActivity.class));
        // The activity finishes right after starting registration, so going back from registration
        // does not return here.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTutorialCancelled(CancelTutorialEvent event) {
        // Cancelling starts no other screen, whatever extras were given.
        finish();
    }
}
