/*
 * Runs the external light tutorial screen. In onCreate it injects its dependencies through an
 * ExternalLightModule subcomponent. It then inflates a pager of tutorial pages, shows a welcome
 * view for four seconds and cross-fades to the pager, and records the external light as the
 * selected device. The pager adapter reports each primary-item change back to the pager so the
 * pager can subscribe to the new page. The adapter's dashboard-tutorial callback marks the
 * tutorial done, resets prefs and posts ContinueTutorialFlowEvent on the inherited event bus.
 */
package com.miderex.pictar.screens.intro.external_light;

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
import com.miderex.pictar.screens.intro.external_light.injection.ExternalLightModule;

import javax.inject.Inject;

public class ExternalLightFragment extends BasicFragment implements ExternalLightContract.View {

    /**
     * The adapter reads this through getTotalNumberOfPages. It must match the cases in
     * ExternalLightPagerAdapter.getPage, which returns null for any position past 3.
     */
    private static final int TOTAL_PAGES = 4;
    @BindView(R.id.viewpager)
    public ExternalLightVerticalNoScrollViewPager viewPager;

    @BindView(R.id.welcome_screen_view)
    View welcomeView;

    @Inject
    LocalData prefs;

    public static ExternalLightFragment newInstance() {
        return new ExternalLightFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, so prefs and eventBus are already set when
        // initViewPager and setAsSelectedDevice use them.
        PictarApplication.getAppComponent().plus(new ExternalLightModule(this)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_external_light_tutorial_page_viewer, container, false);
        // Binding has to come before initViewPager and startTimer, because both read viewPager and
        // welcomeView.
        ButterKnife.bind(this, view);
        initViewPager();
        startTimer();
        setAsSelectedDevice();
        return view;
    }

    private void initViewPager() {
        ExternalLightPagerAdapter adapter = new ExternalLightPagerAdapter(getContext());
        // Fires each time the adapter sets a primary item, so the pager re-subscribes to whichever
        // page is now shown.
        adapter.setCurrentPageChangedListener(() -> viewPager.subscribeToPage());
        adapter.setDashboardTutorialListener(() -> {
            // The tutorial is marked done before the reset and before the event is posted, so a
            // subscriber that reacts to the event runs after both preference writes.
            prefs.setTutorialDone(true);
            prefs.reset();
            eventBus.post(new ContinueTutorialFlowEvent());
        });
        viewPager.setAdapter(adapter);
    }

    @Override
    public ExternalLightPage getCurrentPage() {
        // The pager, not this fragment, keeps track of which page is current.
        return viewPager.getCurrentPage();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Hides the welcome screen and reveals the pager after a short delay
    private void startTimer() {
        // A Handler built with no Looper uses the calling thread's Looper, which is the main
        // thread here because onCreateView runs on it. After 4000 ms both 400 ms fades start
        // together, so the welcome view and the pager cross-fade.
        new Handler().postDelayed(() -> {
            fadeOutAndHideView();
            fadeInAndHideView();
        }, 4000);
    }

    private void fadeOutAndHideView() {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(400);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE rather than INVISIBLE, so once faded the welcome view takes no layout space
                // and no longer covers the pager.
                welcomeView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        welcomeView.startAnimation(fadeOut);
    }

    private void fadeInAndHideView() {
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        fadeIn.setDuration(400);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility is set only when the fade-in finishes.
                viewPager.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        viewPager.startAnimation(fadeIn);
    }

    private void setAsSelectedDevice() {
        // Writes the selection value 1 and the activation-seen flag each time the view is created.
        prefs.setSelectedExternalLight(1);
        prefs.setActivationScreenSeenLensExternalLight();
    }

    public static int getTotalNumberOfPages() {
        return TOTAL_PAGES;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true for every back press this fragment receives.
        return true;
    }
}
