package com.miderex.pictar.screens.intro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.miderex.pictar.R;
import com.miderex.pictar.screens.basic.BasicFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * The tutorials, the barcode step and the registration: fragments over the intro layout, the
 * app's event bus while started, and Back offered to the page first. Each subclass is injected
 * before its onCreate reaches this one.
 */
public abstract class IntroActivity extends AppCompatActivity {

    /** The injected event bus, which the activity listens on while it is started. */
    protected abstract EventBus eventBus();

    /** Adds the fragments the activity opens with; its page goes into R.id.fragment_container. */
    protected abstract FragmentTransaction openFragments(FragmentTransaction transaction);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        // Only on a fresh start. After recreation the fragment manager restores the fragments, and
        // adding them again would duplicate them.
        if (savedInstanceState == null) {
            openFragments(getSupportFragmentManager().beginTransaction()).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the activity is
        // stopped do not reach it.
        eventBus().register(this);
    }

    @Override
    protected void onStop() {
        // Unregistered before super.onStop, mirroring the registration after super.onStart.
        eventBus().unregister(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // The cast expects only a BasicFragment in the container. When the container is empty,
        // Back falls through to the default.
        BasicFragment fragment = (BasicFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null || !fragment.onBackPressed()) super.onBackPressed();
    }
}
