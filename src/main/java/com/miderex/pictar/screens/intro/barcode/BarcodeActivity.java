package com.miderex.pictar.screens.intro.barcode;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.miderex.pictar.R;
import com.miderex.pictar.SplashActivity;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.events.CancelTutorialEvent;
import com.miderex.pictar.events.FinishedTutorialEvent;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.intro.IntroActivity;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.MixPanel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * Barcode step: SplashActivity opens it for a new user, and the external light chooser opens it
 * with "external light flow" to register a light from the camera screen.
 */
public class BarcodeActivity extends IntroActivity {

    @Inject
    EventBus eventBus;
    @Inject
    LocalData prefs;
    @Inject
    IPhysicalButtonsManager physicalButtonsManager;
    @Inject
    MixPanel mixpanelAPI;

    private boolean externalLightFlow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection and the flag come before super.onCreate, so eventBus() and openFragments()
        // already have their values if the base class calls them from there.
        PictarApplication.getAppComponent().inject(this);
        // A missing extra means the new-user flow.
        externalLightFlow = getIntent().getBooleanExtra("external light flow", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected EventBus eventBus() {
        return eventBus;
    }

    @Override
    protected FragmentTransaction openFragments(FragmentTransaction transaction) {
        return transaction
                .replace(R.id.fragment_container, BarcodeFragment.newInstance(externalLightFlow));
    }

    /**
     * Delivered on the main thread, since the handler starts an activity and finishes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBarcodeDone(FinishedTutorialEvent event) {
        // The stored barcode now decides the product tutorial, through the splash routing; the
        // external light flow returns to the camera screen below it.
        if (!externalLightFlow) startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBarcodeCancelled(CancelTutorialEvent event) {
        // Cancelling only closes this screen and starts nothing, in either flow.
        finish();
    }
}
