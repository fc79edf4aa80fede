/*
 * Hosts the lens tutorial. It first shows a welcome view, then cross-fades to a vertical pager of
 * LensPage screens. onCreate injects members through a LensModule subcomponent. onCreateView binds
 * views, then builds the adapter. The adapter's page-changed callback starts the pager's
 * subscription to that page's signal. The dashboard callback marks the tutorial done, resets the
 * stored data and posts a ContinueTutorialFlowEvent on the event bus. A 4-second timer then swaps
 * the welcome view for the pager.
 */
package com.miderex.pictar.hippoCode.screens.intro.lens;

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
import com.miderex.pictar.hippoCode.events.ContinueTutorialFlowEvent;
import com.miderex.pictar.hippoCode.screens.intro.lens.injection.LensModule;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment;

import javax.inject.Inject;

public class LensFragment extends BasicFragment implements LensContract.View {

    @BindView(R.id.viewpager)
    public LensVerticalNoScrollViewPager viewPager;

    @BindView(R.id.welcome_screen_view)
    View welcomeView;

    @Inject
    LocalData prefs;

    /**
     * Reported by getTotalNumberOfPages only; the pager's length comes from the adapter.
     */
    private static final int TOTAL_PAGES = 9;

    public static LensFragment newInstance() {
        return new LensFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because the adapter's callbacks use prefs and eventBus.
        PictarApplication.getAppComponent().plus(new LensModule(this)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lens_tutorial_page_viewer, container, false);
        ButterKnife.bind(this, rootView);
        // The bound views must exist before initViewPager and startTimer touch viewPager and
        // welcomeView.
        initViewPager();
        startTimer();
        return rootView;
    }

    private void initViewPager() {
        LensPagerAdapter adapter = new LensPagerAdapter(getContext());
        // The pager only listens to a page once the adapter reports a page change; nothing
        // subscribes during setup.
        adapter.setCurrentPageChangedListener(() -> viewPager.subscribeToPage());
        adapter.setDashboardTutorialListener(() -> {
            // The done flag is set before reset runs. What reset clears depends on LocalData.
            prefs.setTutorialDone(true);
            prefs.reset();
            eventBus.post(new ContinueTutorialFlowEvent());
        });
        viewPager.setAdapter(adapter);
    }


    @Override
    public LensPage getCurrentPage() {
        return viewPager.getCurrentPage();
    }


    @Override
    public void onStop() {
        super.onStop();

    }

    private void startTimer() {
        // Created on the thread running onCreateView, so the delayed work runs on that thread's
        // looper.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            fadeOutAndHideView();
            // Both 400 ms animations start in the same frame, so the fade-out and fade-in overlap
            // as a cross-fade.
            fadeInAndHideView();
        }, 4000);
    }

    private void fadeOutAndHideView() {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(400);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // GONE is set only when the fade-out finishes, so the welcome view stays visible
                // during the animation.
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
                // The pager becomes VISIBLE only after its fade-in ends.
                viewPager.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        viewPager.startAnimation(fadeIn);

    }

    public static int getTotalNumberOfPages() {
        return TOTAL_PAGES;
    }

    @Override
    public boolean onBackPressed() {
        // Every back press gets the same answer, whatever page is showing.
        return true;
    }
}
