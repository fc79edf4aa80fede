/*
 * Hosts the lens tutorial. onCreate injects prefs and the event bus through a LensModule
 * subcomponent. onCreateView inflates the layout, binds the views, wires a LensPagerAdapter into
 * the pager and starts a 4-second timer. The adapter's page-changed callback makes the pager
 * subscribe to the new page's continue signal. Its dashboard callback marks the tutorial done,
 * resets prefs and posts ContinueTutorialFlowEvent on the bus. When the timer fires, the welcome
 * view fades out and is removed while the pager fades in, each over 400 ms.
 */
package com.miderex.pictar.screens.intro.lens;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.events.ContinueTutorialFlowEvent;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.intro.lens.injection.LensModule;

import javax.inject.Inject;

public class LensFragment extends BasicFragment implements LensContract.View {

    private static final int TOTAL_PAGES = 9;

    // dagger injections
    @Inject
    LocalData prefs;

    // butter knife
    @BindView(R.id.viewpager) public LensVerticalNoScrollViewPager viewPager;
    @BindView(R.id.welcome_screen_view) View welcomeView;

    public LensFragment() { }

    public static LensFragment newInstance() {
        return new LensFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onCreateView, whose dashboard callback reads prefs and eventBus.
        PictarApplication.getAppComponent()
                .plus(new LensModule((LensContract.View) this))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_lens_tutorial_page_viewer, container, false);

        // Binding must come before initViewPager and startTimer, which use viewPager and
        // welcomeView.
        ButterKnife.bind(this, view);

        initViewPager();

        startTimer();

        return view;
    }

    private void initViewPager() {
        LensPagerAdapter lensPagerAdapter = new LensPagerAdapter(getContext());

        lensPagerAdapter.setCurrentPageChangedListener(() -> viewPager.subscribeToPage());
        lensPagerAdapter.setDashboardTutorialListener(() -> {
             // go to next screen in flow
            prefs.setTutorialDone(true);
            prefs.reset();
            eventBus.post(new ContinueTutorialFlowEvent());

        });

        viewPager.setAdapter(lensPagerAdapter);
    }

    @Override
    public LensPage getCurrentPage() {
        return viewPager.getCurrentPage();
    }

    public static int getTotalNumberOfPages() {
        return TOTAL_PAGES;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onBackPressed() {
        // Reports every back press as handled.
        return true;
    }

    //handles the fading animation of the welcome view and the view pager
    private void startTimer() {

        // new Handler() binds to the calling thread's looper; onCreateView runs on the main
        // thread, so the delayed callback does too.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            // Both animations start in the same callback, so the fade-out and fade-in overlap for
            // their 400 ms.
            fadeOutAndHideView();
            fadeInAndHideView();
        }, 4000);
    }

    private void fadeOutAndHideView() {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(400);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // GONE rather than INVISIBLE, so the faded welcome view also stops taking layout
                // space.
                welcomeView.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }

        });

        welcomeView.startAnimation(fadeOut);

    }

    private void fadeInAndHideView() {
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        fadeIn.setDuration(400);

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                viewPager.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }

        });

        viewPager.startAnimation(fadeIn);

    }
}
