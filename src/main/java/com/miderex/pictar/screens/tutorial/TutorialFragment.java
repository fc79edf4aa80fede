/*
 * Hosts the tutorial: a vertical pager of tutorial pages plus a dot indicator, both hidden behind
 * a welcome view at first. initViewPager wires the adapter's callbacks so that page changes move
 * the dots, finishing marks the tutorial done in LocalData and posts an event, and the
 * registration and cancel callbacks post their own events on the inherited event bus. Four seconds
 * after the view is created, startTimer fades the welcome view out while fading the pager and dots
 * in. prefs is filled by the injection in onCreate, which runs before onCreateView.
 */
package com.miderex.pictar.screens.tutorial;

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
import com.miderex.pictar.hippoCode.utils.Constants;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.tutorial.injection.TutorialModule;
import com.miderex.pictar.view.TutorialVerticalNoScrollViewPager;

import javax.inject.Inject;

public class TutorialFragment extends BasicFragment implements TutorialContract.View {
    /**
     * Page count passed to the dot view; with 9 pages, indexes 7 and 8 show the blue dots.
     */
    private static final int TOTAL_PAGES = 9;

    @BindView(R.id.viewpager)
    public TutorialVerticalNoScrollViewPager viewPager;

    @BindView(R.id.dots_view)
    PageDotsView dotsView;

    @BindView(R.id.welcome_screen_view)
    View welcomeView;

    @Inject
    LocalData prefs;


    public static TutorialFragment newInstance() {
        return new TutorialFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PictarApplication.getAppComponent().plus(new TutorialModule(this)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_page_viewer, container, false);
        // Binding must come before initViewPager and startTimer, which use viewPager, dotsView and
        // welcomeView.
        ButterKnife.bind(this, view);
        initViewPager();
        startTimer();
        return view;
    }


    private void initViewPager() {
        // The cancel button shows only when the launching activity's intent carries this flag as
        // true; a missing extra means false.
        boolean showCancelBtn = getActivity().getIntent().getBooleanExtra(Constants.BUNDLE_SHOW_CANCEL, false);

        TutorialPagerAdapter adapter = new TutorialPagerAdapter(getContext(), showCancelBtn);

        adapter.setCurrentPageChangedListener(() -> {
            // Position 0 gets no dot update; the pager's subscribeToPage is called instead.
            if (viewPager.getCurrentItem() > 0)
                dotsView.setPage(viewPager.getCurrentItem());
            else viewPager.subscribeToPage();
        });

        adapter.setCompletionListener(() -> {
            prefs.setTutorialDone(true);
            prefs.reset();
            eventBus.post(new FinishedTutorialEvent());
        });

        adapter.setRegistrationListener(() -> eventBus.post(new StartRegistrationEvent()));

        adapter.setCancellationListener(() -> eventBus.post(new CancelTutorialEvent()));


        viewPager.setAdapter(adapter);
        dotsView.init(getTotalNumberOfPages());
        // The dots stay invisible until the fade-in in fadeInAndHideView ends.
        dotsView.setVisibility(View.INVISIBLE);
    }

    @Override
    public TutorialPage getCurrentPage() {
        return viewPager.getCurrentPage();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    private void startTimer() {
        // The handler is bound to the thread that calls onCreateView, the main thread, so after
        // 4000 ms both fades start there together, 400 ms each.
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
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
                // GONE rather than only transparent, so the welcome view stops taking layout space
                // once it has faded.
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
        // Fades from alpha 0 to 1; one Animation object drives both the pager and the dots, so its
        // single end callback reveals both.
        Animation fadeOut = new AlphaAnimation(0, 1);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(400);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // After 400 ms both views are made visible; dotsView has been INVISIBLE since
                // initViewPager.
                viewPager.setVisibility(View.VISIBLE);
                dotsView.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }

        });


        viewPager.startAnimation(fadeOut);
        dotsView.startAnimation(fadeOut);

    }

    /**
     * Static, so the page count is available without an instance.
     */
    public static int getTotalNumberOfPages() {
        return TOTAL_PAGES;
    }
}
