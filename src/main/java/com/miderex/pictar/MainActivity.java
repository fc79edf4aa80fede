package com.miderex.pictar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.application.event.AddFragmentEvent;
import com.miderex.pictar.events.RemoveFragmentEvent;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.camerapreview.CameraPreviewFragment;
import com.miderex.pictar.screens.mainscreen.MainScreenFragment;
import com.miderex.pictar.screens.splash.SplashScreenFragment;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.MixPanel;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The camera screen. The preview lies at the bottom, the main screen over it, and the overlays
 * (splash, choosers, sliders, settings, gallery) are stacked in R.id.container on top; the
 * top-most overlay is the one MainScreenFragment.getCurrentFragment finds.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Same literal TutorialActivity puts in the intent; also the splash argument key.
     */
    private static final String FROM_TUTORIAL = "from tutorial";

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
        super.onCreate(savedInstanceState);
        PictarApplication.getAppComponent().inject(this);
        setContentView(R.layout.activity_main);
        // After recreation the manager restores the three fragments itself; adding them again
        // would duplicate them.
        if (savedInstanceState == null) {
            boolean fromTutorial = getIntent().getBooleanExtra(FROM_TUTORIAL, false);
            Bundle args = new Bundle();
            args.putBoolean(FROM_TUTORIAL, fromTutorial);
            SplashScreenFragment splash = SplashScreenFragment.newInstance();
            splash.setArguments(args);
            // commitNow so all three exist when onCreate returns; the splash is the first overlay.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.camera_preview_container, CameraPreviewFragment.newInstance(fromTutorial))
                    .add(R.id.main_screen_container, new MainScreenFragment())
                    .add(R.id.container, splash)
                    .commitNow();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so fragment events posted while stopped are
        // not handled here.
        eventBus.register(this);
    }

    @Override
    protected void onStop() {
        eventBus.unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The grip's tones are heard through the microphone only while the camera screen lives.
        if (isFinishing()) {
            // Only a real finish closes it; a configuration change keeps the listener for the
            // recreated activity.
            physicalButtonsManager.closeButtonsListener();
        }
        super.onDestroy();
    }

    /**
     * Puts the event's fragment over the overlays (or in their place), on the back stack when the
     * event asks; posted on the bus or called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFragment(AddFragmentEvent event) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After onSaveInstanceState a commit would throw, so the event is dropped instead.
        if (isFinishing() || fragmentManager.isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace removes every fragment in R.id.container, all stacked overlays, not only the top
        // one.
        if (event.isReplace()) {
            transaction.replace(R.id.container, event.getFragment());
        } else {
            transaction.add(R.id.container, event.getFragment());
        }
        if (event.isAddToBackStack()) {
            // Unnamed entry; popping it restores what the transaction replaced or removes what it
            // added.
            transaction.addToBackStack(null);
        }
        transaction.commit();
        // Callers look the new top overlay up right away (MainScreenFragment.getCurrentFragment).
        fragmentManager.executePendingTransactions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveFragment(RemoveFragmentEvent event) {
        closeTopFragment();
    }

    /**
     * The top overlay handles back first; unless it keeps the press, it is closed. With no overlay
     * open, back leaves the camera screen.
     */
    @Override
    public void onBackPressed() {
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.container);
        if (top == null) {
            super.onBackPressed();
        } else if (!(top instanceof BasicFragment) || !((BasicFragment) top).onBackPressed()) {
            closeTopFragment();
        }
    }

    private void closeTopFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment top = fragmentManager.findFragmentById(R.id.container);
        // Nothing to close, or state already saved, where popping or committing would throw.
        if (top == null || fragmentManager.isStateSaved()) {
            return;
        }
        // Any back stack entry means the last stacked transaction is reversed; otherwise the top
        // overlay is removed directly.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        } else {
            fragmentManager.beginTransaction().remove(top).commitNow();
        }
    }
}
