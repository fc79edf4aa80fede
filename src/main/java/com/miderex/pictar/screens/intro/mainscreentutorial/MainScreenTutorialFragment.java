/*
 * Shows the main screen tutorial: a welcome layer and a description layer over a vertical pager of
 * tutorial pages. onCreate injects the preferences, then onCreateView binds views, wires the pager
 * adapter, picks the entry path from the reached_from_splash argument and marks the tutorial as
 * watched. The intro path starts two Handler timers: after 1 s a dark background, three titles and
 * a camera icon fade in, and after 4 s the welcome layer fades out while the pager fades in. The
 * splash path first shows the description layer, and the lets-go button leads into the same timed
 * sequence.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.events.FinishedTutorialEvent;
import com.miderex.pictar.events.StartRegistrationEvent;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.intro.mainscreentutorial.injection.MainScreenTutorialModule;

import javax.inject.Inject;

public class MainScreenTutorialFragment extends BasicFragment implements MainScreenTutorialContract.View {

    /**
     * Fixed page count, exposed through getTotalNumberOfPages and not read from the adapter.
     */
    private static final int TOTAL_PAGES = 4;

    @Inject
    LocalData prefs;
    @BindView(R.id.viewpager)
    public MainScreenTutorialVerticalNoScrollViewPager viewPager;
    @BindView(R.id.welcome_screen_view)
    View welcomeView;
    @BindView(R.id.description_welcome_screen)
    View descriptionWelcomeScreen;

    @BindView(R.id.dark_bg)
    View darkBg;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;

    private final Handler handler = new Handler();

    /**
     * Stores the entry path under reached_from_splash; continueFlow reads the same key back, so
     * both must match.
     */
    public static MainScreenTutorialFragment newInstance(boolean navigateFromSplashScreen) {
        MainScreenTutorialFragment fragment = new MainScreenTutorialFragment();
        Bundle b = new Bundle();
        b.putBoolean("reached_from_splash", navigateFromSplashScreen);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Injection happens here, before onCreateView, because that method and the completion listener
     * both use prefs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PictarApplication.getAppComponent()
                .plus(new MainScreenTutorialModule(this))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dashboard_tutorial_page_viewer, container, false);
        // Binding must come before initViewPager and continueFlow, since both touch bound views;
        // the watched flag is then set on every view creation, on either path.
        ButterKnife.bind(this, v);
        initViewPager();
        continueFlow();
        prefs.setDashboardTutorialWatched(true);
        return v;
    }

    private void continueFlow() {
        // Missing arguments count as not coming from the splash screen, so a fragment made without
        // newInstance takes the intro path with its timers.
        boolean reachedFromSplash = getArguments() != null && getArguments().getBoolean("reached_from_splash");
        if (reachedFromSplash) {
            initUIOnArrivalFromSplashScreen();
        } else {
            initUIOnArrivalFromIntro();
        }
    }

    /**
     * No timer starts on this path until the lets-go button is pressed.
     */
    private void initUIOnArrivalFromSplashScreen() {
        welcomeView.setVisibility(View.GONE);
        descriptionWelcomeScreen.setVisibility(View.VISIBLE);
    }

    /**
     * Also runs when the lets-go slide-up ends, so on the splash path both timers count from the
     * end of that animation.
     */
    private void initUIOnArrivalFromIntro() {
        welcomeView.setVisibility(View.VISIBLE);
        descriptionWelcomeScreen.setVisibility(View.GONE);
        startWelcomeScreenTimer();
        startFragmentTransitionTimer();
    }

    private void initViewPager() {
        MainScreenTutorialPagerAdapter adapter = new MainScreenTutorialPagerAdapter(getContext());
        adapter.setCurrentPageChangedListener(() -> viewPager.subscribeToPage());
        // The done flag is set and prefs.reset runs before FinishedTutorialEvent is posted, so
        // stored state is updated by the time the event goes out; registration only posts its
        // event.
        adapter.setCompletionListener(() -> {
            prefs.setTutorialDone(true);
            prefs.reset();
            eventBus.post(new FinishedTutorialEvent());
        });
        adapter.setRegistrationListener(() -> {
            eventBus.post(new StartRegistrationEvent());
        });
        viewPager.setAdapter(adapter);
    }

    //starting timer for next view in 4 sec
    private void startFragmentTransitionTimer() {
        // The Handler is tied to the main looper of the thread that creates it. The callback is
        // cancelled when the view is destroyed.
        handler.postDelayed(() -> {
            // Both 400 ms fades start together, so the welcome layer and the pager cross-fade; the
            // pager becomes VISIBLE only when its fade-in ends.
            fadeOutAndHideView();
            fadeInAndHideView();
        }, 4000);


    }


    //starting dark bg animation
    private void startWelcomeScreenTimer() {
        handler.postDelayed(() -> {
            // One Animation instance drives all five views, so they fade in step; the visibility
            // changes that follow keep the views shown after the animation ends.
            Animation fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_anim_dashboard_intro);
            darkBg.startAnimation(fadeIn);
            tvTitle1.startAnimation(fadeIn);
            tvTitle2.startAnimation(fadeIn);
            tvTitle3.startAnimation(fadeIn);
            ivCamera.startAnimation(fadeIn);
            darkBg.setVisibility(View.VISIBLE);
            tvTitle1.setVisibility(View.VISIBLE);
            tvTitle2.setVisibility(View.VISIBLE);
            tvTitle3.setVisibility(View.VISIBLE);
            ivCamera.setVisibility(View.VISIBLE);
        }, 1000);


    }

    @Override
    public MainScreenTutorialPage getCurrentPage() {
        // Delegates to the pager, so it relies on the views being bound.
        return viewPager.getCurrentPage();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending callback on this Handler, which covers both the 1 s
        // and the 4 s timer.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void fadeOutAndHideView() {
        // Alpha runs 1 to 0 over 400 ms, starting slowly and speeding up; the view is set GONE
        // only in onAnimationEnd, so it stays laid out while fading.
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(400);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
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


    private void slideOutAndHideView() {
        Animation slideUpToTop = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);

        slideUpToTop.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                descriptionWelcomeScreen.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        descriptionWelcomeScreen.startAnimation(slideUpToTop);
    }

    private void slideUpBottomAndContinueFlow() {
        // The welcome layer is made visible as the slide starts, and when the slide ends the intro
        // path begins, restarting both timers from that moment.
        Animation slideUpWelcomeView = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_bottom);
        slideUpWelcomeView.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                welcomeView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                initUIOnArrivalFromIntro();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        welcomeView.startAnimation(slideUpWelcomeView);
    }

    @OnClick(R.id.btn_lets_go)
    public void onContinueIntro() {
        slideOutAndHideView();
        slideUpBottomAndContinueFlow();
    }

    public static int getTotalNumberOfPages() {
        return TOTAL_PAGES;
    }

    @Override
    public boolean onBackPressed() {
        /*  back press is consumed here */
        return true;
    }
}
