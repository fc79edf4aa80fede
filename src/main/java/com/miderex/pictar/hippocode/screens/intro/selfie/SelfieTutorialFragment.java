/*
 * Hosts the selfie tutorial. onCreate injects dependencies. onCreateView inflates the layout,
 * binds views, connects a SelfieTutorialPagerAdapter to the pager and schedules a delayed swap
 * from the welcome view to the pager. The adapter's callbacks become EventBus posts for finishing,
 * starting registration or cancelling, and finishing also marks the tutorial done in LocalData.
 * Back presses are always reported as handled.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.miderex.pictar.events.FinishedTutorialEvent;
import com.miderex.pictar.events.StartRegistrationEvent;
import com.miderex.pictar.hippoCode.events.CancelTutorialEvent;
import com.miderex.pictar.hippoCode.screens.intro.selfie.injection.SelfieTutorialModule;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment;

import javax.inject.Inject;

public class SelfieTutorialFragment extends BasicFragment implements SelfieTutorialContract.View {

    @BindView(R.id.viewpager)
    public SelfieTutorialVerticalNoScrollViewPager viewPager;
    @BindView(R.id.welcome_screen_view)
    View welcomeView;

    @Inject
    LocalData prefs;

    public static SelfieTutorialFragment newInstance() {
        return new SelfieTutorialFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView, so prefs and the inherited eventBus are set
        // before any adapter callback can use them.
        PictarApplication.getAppComponent()
                .plus(new SelfieTutorialModule(this))
                .inject(this);
    }
    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View v = inflater.inflate(R.layout.fragment_selfie_tutorial_page_viewer
                , container
                , false);
        ButterKnife.bind(this, v);

        initViewPager();
        // startTimer needs welcomeView and viewPager, so it must run after ButterKnife.bind.
        startTimer();
        return v;
    }

    private void initViewPager() {
        // The hosting activity's intent decides whether a cancel option is offered; a missing
        // extra gives false, so the option is hidden.
        boolean showCancel = getActivity().getIntent().getBooleanExtra("show_cancel_option", false);
        SelfieTutorialPagerAdapter selfieTutorialPagerAdapter = new SelfieTutorialPagerAdapter(getContext(), showCancel);
        // Each time the adapter reports a page change, the pager's subscribeToPage is called.
        selfieTutorialPagerAdapter.setCurrentPageChangedListener(() -> viewPager.subscribeToPage());
        selfieTutorialPagerAdapter.setCompletionListener(() -> {
            // The done flag is written, then prefs.reset() runs, and only then is
            // FinishedTutorialEvent posted, so subscribers act after both preference calls.
            prefs.setTutorialDone(true);
            prefs.reset();
            eventBus.post(new FinishedTutorialEvent());
        });
        selfieTutorialPagerAdapter.setRegistrationListener(() -> eventBus.post(new StartRegistrationEvent()));
        selfieTutorialPagerAdapter.setCancellationListener(() -> eventBus.post(new CancelTutorialEvent()));
        viewPager.setAdapter(selfieTutorialPagerAdapter);
    }
    private void startTimer() {

        // The no-argument Handler uses the calling thread's Looper, here the UI thread running
        // onCreateView, so the delayed work touches views on that thread.
        android.os.Handler handler = new android.os.Handler();
        // After 4 seconds (4 * 1000 ms), two 400 ms animations start together: the welcome view
        // fades out and is set GONE, and the pager fades in and is set VISIBLE when its fade ends.
        handler.postDelayed(() -> {
            fadeOutAndHideView();
            fadeInAndHideView();

        }, 4 * 1000);

    }

    @Override
    public SelfieTutorialPage getCurrentPage() {
        // The pager tracks which page is showing; this only forwards its answer.
        return viewPager.getCurrentPage();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void fadeOutAndHideView()
    {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());

        fadeOut.setDuration(400);


        fadeOut.setAnimationListener(new Animation.AnimationListener()
        {
            public void onAnimationEnd(Animation animation)
            {
                // GONE rather than INVISIBLE, so the faded welcome view no longer takes up layout
                // space.
                welcomeView.setVisibility(View.GONE);
            }
            public void onAnimationRepeat(Animation animation) {}

            public void onAnimationStart(Animation animation) {}

        });
        welcomeView.startAnimation(fadeOut);

    }


    private void fadeInAndHideView()
    {
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new AccelerateInterpolator());

        fadeIn.setDuration(400);


        fadeIn.setAnimationListener(new Animation.AnimationListener()
        {
            public void onAnimationEnd(Animation animation)
            {
                viewPager.setVisibility(android.view.View.VISIBLE);
            }
            public void onAnimationRepeat(Animation animation) {}

            public void onAnimationStart(Animation animation) {}

        });
        viewPager.startAnimation(fadeIn);

    }

    /**
     * Fixed count of 11, available without an instance.
     */
    public static int getTotalNumberOfPages() {
        return TOTAL_PAGES;
    }

    private static final int TOTAL_PAGES = 11;
    @Override
    public boolean onBackPressed() {
       // Always true, so the back press is reported to the caller as consumed.
       return true;
    }
}
