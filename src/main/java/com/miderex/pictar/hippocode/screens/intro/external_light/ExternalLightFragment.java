/*
 * Hosts the external light intro tutorial. After injection in onCreate, onCreateView inflates the
 * layout, binds views, wires a four-page adapter into the pager, and schedules the welcome view to
 * fade out while the pager fades in. It also writes the external light selection to LocalData. The
 * adapter's page-change callback makes the pager subscribe to the new page, and its dashboard
 * callback sets tutorial-done, calls reset on prefs and posts ContinueTutorialFlowEvent on the
 * event bus inherited from BasicFragment.
 */
package com.miderex.pictar.hippoCode.screens.intro.external_light;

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
import com.miderex.pictar.hippoCode.screens.intro.external_light.injection.ExternalLightModule;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment;

import javax.inject.Inject;

public class ExternalLightFragment extends BasicFragment implements ExternalLightContract.View {
    /**
     * Page count read by the adapter through getTotalNumberOfPages; it must match the four cases
     * in ExternalLightPagerAdapter.getPage, since any position past the last case yields a null
     * page.
     */
    private static final int TOTAL_PAGES = 4;
    @BindView(R.id.viewpager) public ExternalLightVerticalNoScrollViewPager viewPager;
    /**
     * Filled by the subcomponent injection in onCreate, so it is set before onCreateView and the
     * adapter callbacks use it.
     */
    @Inject LocalData prefs;

    @BindView(R.id.welcome_screen_view) View welcomeView;

    public static ExternalLightFragment newInstance() {
        return new ExternalLightFragment();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run here, before onCreateView, because setAsSelectedDevice and the
        // dashboard callback read prefs and the callback also posts on eventBus.
        PictarApplication.getAppComponent()
                .plus(new ExternalLightModule(this))
                .inject(this);
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_external_light_tutorial_page_viewer, container, false);
        // Binding must precede initViewPager and the timer, which dereference viewPager and
        // welcomeView.
        ButterKnife.bind(this, inflate);
        initViewPager();

        startTimer();
        setAsSelectedDevice();
        return inflate;
    }

    private void initViewPager() {
        ExternalLightPagerAdapter pagerAdapter = new ExternalLightPagerAdapter(getContext());
        // Each time the adapter sets a new primary page, the pager is told to subscribe to it.
        pagerAdapter.setCurrentPageChangedListener(() -> viewPager.subscribeToPage());

        // Runs the ending steps in a fixed order: store tutorial-done as true, reset prefs, then
        // post ContinueTutorialFlowEvent.
        pagerAdapter.setDashboardTutorialListener(() -> {
            prefs.setTutorialDone(true);
            prefs.reset();
            eventBus.post(new ContinueTutorialFlowEvent());
        });

        viewPager.setAdapter(pagerAdapter);

    }

    @Override public ExternalLightPage getCurrentPage() {
        return viewPager.getCurrentPage();
    }

    @Override public void onStop() {
        super.onStop();
    }

    @Override public boolean onBackPressed() {
        return true;
    }

    /**
     * Posts one callback to a Handler on the calling thread's looper, so 4000 ms after
     * onCreateView both 400 ms fades start together.
     */
    private void startTimer() {
        Handler handler = new Handler();
        Runnable hideAndFadeViewRunnable = () -> {
            fadeOutAndHideView();
            fadeInAndHideView();
        };
        handler.postDelayed(hideAndFadeViewRunnable, 4000);
    }

    /**
     * Fades welcomeView from alpha 1 to 0 on an accelerating curve, and only when the animation
     * ends sets it GONE so it stops taking layout space.
     */
    private void fadeOutAndHideView() {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(400);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
            }

            @Override public void onAnimationEnd(Animation animation) {
                welcomeView.setVisibility(View.GONE);
            }

            @Override public void onAnimationRepeat(Animation animation) {
            }
        });
        welcomeView.startAnimation(fadeOut);
    }

    /**
     * Fades the pager from alpha 0 to 1 over 400 ms and sets it VISIBLE in the end callback.
     */
    private void fadeInAndHideView() {
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        fadeIn.setDuration(400);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
            }

            @Override public void onAnimationEnd(Animation animation) {
                viewPager.setVisibility(View.VISIBLE);

            }

            @Override public void onAnimationRepeat(Animation animation) {
            }
        });
        viewPager.startAnimation(fadeIn);
    }

    private void setAsSelectedDevice() {
        // Stores 1 as the selected external light and records its activation screen as seen, each
        // time the view is created.
        prefs.setSelectedExternalLight(1);
        prefs.setActivationScreenSeenLensExternalLight();
    }

    /**
     * Static so the adapter can read the page count without holding a fragment reference.
     */
    public static int getTotalNumberOfPages() {
        return TOTAL_PAGES;
    }
}
