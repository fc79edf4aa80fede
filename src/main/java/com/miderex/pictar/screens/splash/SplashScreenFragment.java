/*
 * Plays the splash animation by hiding hexagon views one after another, then posts events that
 * remove the fragment. onCreate injects the EventBus and reads the tutorial flag from the
 * arguments. onCreateView inflates the layout and starts a timed sequence that uses both, so
 * injection has to be done before that sequence completes. Back presses get true throughout.
 */
package com.miderex.pictar.screens.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.events.RemoveFragmentEvent;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.utils.FragmentExitEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SplashScreenFragment extends BasicFragment {
    /**
     * With these values the first hexagon hides 700 ms after the view is created and the last,
     * index 16, at 700 + 16 × 40 = 1340 ms.
     */
    private static final long FARME_PERIOD = 40;
    private static final long INITIAL_DELAY = 700;
    private static final long NUM_OF_FRAMES = 17;
    @Inject
    EventBus eventBus;
    View view;
    private boolean fromTutorial;

    public static SplashScreenFragment newInstance() {
        return new SplashScreenFragment();
    }

    /**
     * Array order is the order in which the hexagons disappear. Its length must be at least
     * NUM_OF_FRAMES, or a frame index runs past the end.
     */
    int[] hexagonsIDArray = new int[] {
            R.id.splash_0,
            R.id.splash_1,
            R.id.splash_2,
            R.id.splash_3,
            R.id.splash_4,
            R.id.splash_5,
            R.id.splash_6,
            R.id.splash_7,
            R.id.splash_8,
            R.id.splash_9,
            R.id.splash_10,
            R.id.splash_11,
            R.id.splash_12,
            R.id.splash_13,
            R.id.splash_14,
            R.id.splash_15,
            R.id.splash_16,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PictarApplication.getAppComponent().inject(this);
        // newInstance sets no arguments, so fromTutorial stays false unless a caller supplies a
        // bundle holding this key.
        fromTutorial = getArguments() != null && getArguments().getBoolean("from tutorial", false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_splash_screen, container, false);
        makeSplashScreenAnimation();
        return view;
    }

    // Hides one hexagon per frame, then removes the splash screen
    private void makeSplashScreenAnimation() {
        // interval emits 0, 1, 2 …, and each value doubles as an index into hexagonsIDArray.
        // observeOn moves the values to the main thread before any view is touched, and take stops
        // after indices 0 to 16, which triggers the completion step.
        Observable.interval(INITIAL_DELAY, FARME_PERIOD, TimeUnit.MILLISECONDS)
                .map(Long::intValue)
                .observeOn(AndroidSchedulers.mainThread())
                .take(NUM_OF_FRAMES)
                .doOnNext(e -> ((ImageView)view.findViewById(hexagonsIDArray[e])).setVisibility(View.GONE))
                .doOnComplete(() -> {
                    eventBus.post(new RemoveFragmentEvent());
                    if (fromTutorial)
                        eventBus.post(new FragmentExitEvent("SPLASH"));
                })
                .subscribe(e->{},e->{});
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
