package com.miderex.pictar.screens.intro.external_light;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.miderex.pictar.R;
import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.events.ContinueTutorialFlowEvent;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialActivity;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.MixPanel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * External-light accessory tutorial. Started by SplashActivity for a new user, by the activation
 * screen, or from the settings with "from_main_screen".
 */
public class ExternalLightTutorialActivity extends AppCompatActivity {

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
        super.onCreate(savedInstanceState);
        PictarApplication.getAppComponent().inject(this);
        setContentView(R.layout.activity_intro);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, ExternalLightFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        eventBus.register(this);
    }

    @Override
    protected void onStop() {
        eventBus.unregister(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        BasicFragment fragment = (BasicFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null || !fragment.onBackPressed()) super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueTutorialFlow(ContinueTutorialFlowEvent event) {
        // The accessory tutorial is done; a first run goes on to the main-screen tutorial.
        if (!getIntent().getBooleanExtra("from_main_screen", false)) {
            startActivity(new Intent(this, MainScreenTutorialActivity.class));
        }
        finish();
    }
}
