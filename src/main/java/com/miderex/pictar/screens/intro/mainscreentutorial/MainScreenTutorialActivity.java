/*
 * Hosts the main-screen tutorial fragment and closes itself in answer to the tutorial's bus
 * events. Its dependencies are injected in onCreate, and eventBus() and openFragments() are the
 * hooks it overrides from IntroActivity. The two @Subscribe handlers run on the main thread, and
 * each ends with finish(). Which screen opens next depends on the "from_main_screen" extra and on
 * which event arrived.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.miderex.pictar.R;
import com.miderex.pictar.SplashActivity;
import com.miderex.pictar.TutorialRegistrationActivity;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.events.FinishedTutorialEvent;
import com.miderex.pictar.events.StartRegistrationEvent;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.intro.IntroActivity;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.MixPanel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * Main-screen ("dashboard") tutorial. The accessory tutorials go on to it; the extra
 * "reached_from_splash" skips its welcome view.
 */
public class MainScreenTutorialActivity extends IntroActivity {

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
        // Injection comes before super.onCreate, so the injected fields, the bus returned by
        // eventBus() among them, are already set while IntroActivity's onCreate runs.
        PictarApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected EventBus eventBus() {
        return eventBus;
    }

    @Override
    protected FragmentTransaction openFragments(FragmentTransaction transaction) {
        // This replaces whatever is in fragment_container. A launch without the extra reads it as
        // false.
        return transaction
                .replace(R.id.fragment_container, MainScreenTutorialFragment.newInstance(
                        getIntent().getBooleanExtra("reached_from_splash", false)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTutorialFinished(FinishedTutorialEvent event) {
        // A first run goes on through the splash routing, which now opens the camera screen.
        if (!getIntent().getBooleanExtra("from_main_screen", false)) {
            startActivity(new Intent(this, SplashActivity.class).putExtra("from tutorial", true));
        }
        // The activity finishes in both branches, so going back from the next screen does not
        // return to the tutorial.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartRegistration(StartRegistrationEvent event) {
        // Registration always replaces this activity. It is started and then this one finishes,
        // whatever the from_main_screen extra says.
        startActivity(new Intent(this, TutorialRegistrationActivity.class));
        finish();
    }
}
