/*
 * Hosts the selfie tutorial. The fragment first shows a welcome view, then after four seconds
 * fades it out while fading in a vertical pager of tutorial pages. onCreate injects dependencies
 * through a subcomponent built with SelfieTutorialModule. onCreateView inflates the layout, binds
 * views and wires a pager adapter. The adapter's listeners mark the tutorial done or post
 * completion, registration and cancellation events on the event bus. onCreateView then starts the
 * timer. Current-page lookups are passed on to the pager.
 */
package com.miderex.pictar.screens.intro.selfie;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.events.CancelTutorialEvent;
import com.miderex.pictar.events.FinishedTutorialEvent;
import com.miderex.pictar.events.StartRegistrationEvent;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.intro.selfie.injection.SelfieTutorialModule;

import javax.inject.Inject;

public class SelfieTutorialFragment extends BasicFragment implements SelfieTutorialContract.View{

    /**
     * Returned to other classes by getTotalNumberOfPages.
     */
    private static final int TOTAL_PAGES = 11;

    @Inject
    LocalData prefs;

    @BindView(R.id.viewpager)
    public SelfieTutorialVerticalNoScrollViewPager viewPager;

    @BindView(R.id.welcome_screen_view)
    View welcomeView;

    public static SelfieTutorialFragment newInstance(){
        return new SelfieTutorialFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView, so prefs and eventBus are already set when the
        // adapter listeners can fire.
        PictarApplication.getAppComponent().plus(new SelfieTutorialModule(this)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_selfie_tutorial_page_viewer, container, false);

        // Binding must come before initViewPager and startTimer, because both use the bound
        // viewPager and welcomeView.
        ButterKnife.bind( this , v);

        initViewPager();

        startTimer();

        return v;
    }

    private void initViewPager() {
        // Reads a flag from the host activity's intent, which is false when the extra is absent,
        // and passes it to the adapter. getActivity is non-null during onCreateView.
        boolean fromMainScreen = getActivity().getIntent().getBooleanExtra("from_main_screen" , false);
        SelfieTutorialPagerAdapter adapter = new SelfieTutorialPagerAdapter(getContext(), fromMainScreen);
        // Connects the adapter's page-change notifications back to the pager.
        adapter.setCurrentPageChangedListener(() -> viewPager.subscribeToPage());
        adapter.setCompletionListener(()->{
            // The done flag is stored before prefs.reset and before FinishedTutorialEvent is
            // posted, so subscribers to the event run after the flag is saved.
            prefs.setTutorialDone(true);
            prefs.reset();
            eventBus.post(new FinishedTutorialEvent());
        });
        adapter.setRegistrationListener(() -> {
            eventBus.post(new StartRegistrationEvent());
        });
        adapter.setCancellationListener(() -> {
            eventBus.post(new CancelTutorialEvent());
        });
        viewPager.setAdapter(adapter);
    }


    private void startTimer() {
        // The Handler uses the looper of the thread that creates it, which is the main thread
        // inside onCreateView. After 4000 ms both 400 ms animations start together, so the welcome
        // view and the pager cross-fade.
        new Handler().postDelayed(() -> {
            fadeOutAndHideView();
            // This method fades the pager in and sets it VISIBLE when the animation ends.
            fadeInAndHideView();
        }, 4000);
    }

    @Override
    public SelfieTutorialPage getCurrentPage() {
        return viewPager.getCurrentPage();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void fadeOutAndHideView()
    {
        // Fades alpha from 1 to 0 over 400 ms on an accelerating curve. The view is set GONE only
        // in onAnimationEnd, so it keeps its layout space until the fade finishes.
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f , 0.0f  );
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(400);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                welcomeView.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationStart(Animation animation) {}
        });

        welcomeView.startAnimation(fadeOut);
    }

    private void fadeInAndHideView()
    {

        // Fades alpha from 0 to 1. The pager's visibility becomes VISIBLE only when the animation
        // ends.
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f , 1.0f  );
        fadeIn.setInterpolator(new AccelerateInterpolator());
        fadeIn.setDuration(400);

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                viewPager.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationStart(Animation animation) {}
        });

        viewPager.startAnimation(fadeIn);
    }

    public static int getTotalNumberOfPages() {
        return TOTAL_PAGES;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
