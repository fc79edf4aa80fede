/*
 * Hosts the tutorial. onCreate injects the fragment, then onCreateView binds the views, wires a
 * TutorialPagerAdapter and schedules the switch away from the welcome screen. The adapter's
 * callbacks update the dot indicator, store completion in prefs, and post finish, registration or
 * cancel events. Four seconds after creation the welcome view fades out while the pager and dots
 * fade in. onAttach must run before onCreateView, because initViewPager reads the launching intent
 * from the stored activity.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.content.Context;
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
import com.miderex.pictar.TutorialActivity;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.events.CancelTutorialEvent;
import com.miderex.pictar.events.FinishedTutorialEvent;
import com.miderex.pictar.events.StartRegistrationEvent;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.intro.pictar.injection.TutorialModule;
import com.miderex.pictar.view.TutorialVerticalNoScrollViewPager;

import javax.inject.Inject;

public class TutorialFragment extends BasicFragment implements TutorialContract.View {
  /**
   * Dot count passed to PageDotsView.init and also returned by getTotalNumberOfPages.
   */
  private static final int TOTAL_PAGES = 9;
  /**
   * Set in onAttach; the cast throws ClassCastException if the host is not a TutorialActivity.
   */
  private TutorialActivity activity;

  @Inject
  LocalData prefs;

  @BindView(R.id.dots_view)
  PageDotsView dotsView;

  @BindView(R.id.viewpager)
  public TutorialVerticalNoScrollViewPager viewPager;

  @BindView(R.id.welcome_screen_view)
  View welcomeView;

  public static TutorialFragment newInstance() {
    return new TutorialFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to come before onCreateView, because the adapter listeners use prefs and
    // eventBus.
    PictarApplication.getAppComponent()
        .plus(new TutorialModule(this))
        .inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_tutorial_page_viewer, container, false);

    // Binding must happen before initViewPager and startTimer, which use viewPager, dotsView and
    // welcomeView.
    ButterKnife.bind(this, v);

    initViewPager();

    startTimer();

    return v;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    activity = (TutorialActivity)context;
  }

  private void initViewPager() {

    // The extra defaults to false when absent and is handed to the adapter unchanged.
    boolean isFromMainScreen = activity.getIntent().getBooleanExtra("from_main_screen", false);
    TutorialPagerAdapter mTutorialPagerAdapter =
        new TutorialPagerAdapter(getContext(), isFromMainScreen);

    // Runs on each page change. Item 0 calls subscribeToPage on the pager instead of touching the
    // dots; any later item moves the marker, so item 3 calls setPage(3).
    mTutorialPagerAdapter.setCurrentPageChangedListener(() -> {
      if (viewPager.getCurrentItem() > 0) {
        dotsView.setPage(viewPager.getCurrentItem());
      } else {
        viewPager.subscribeToPage();
      }
    });

    // Completion runs three steps in order: mark the tutorial done, call prefs.reset(), then post
    // FinishedTutorialEvent.
    mTutorialPagerAdapter.setCompletionListener(() -> {
      prefs.setTutorialDone(true);

      prefs.reset();

      eventBus.post(new FinishedTutorialEvent());
    });

    mTutorialPagerAdapter.setRegistrationListener(() -> {
      eventBus.post(new StartRegistrationEvent());
    });

    mTutorialPagerAdapter.setCancellationListener(() -> {
      eventBus.post(new CancelTutorialEvent());
    });

    viewPager.setAdapter(mTutorialPagerAdapter);
    dotsView.init(TOTAL_PAGES);
    // Kept hidden until the fade-in animation ends.
    dotsView.setVisibility(View.INVISIBLE);
  }

  @Override
  public boolean onBackPressed() {
    return true;
  }


  @Override
  public TutorialPage getCurrentPage() {
    return viewPager.getCurrentPage();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  /**
   * Handler() binds to the calling thread's looper, so both animations run on that thread once,
   * 4000 ms after onCreateView.
   */
  private void startTimer() {
    Handler handler = new Handler();
    handler.postDelayed(() -> {
      fadeOutAndHideView();
      fadeInAndHideView();
    }, 4000);
  }

  private void fadeOutAndHideView() {
    // A 400 ms accelerating fade from opaque to transparent. GONE is set in onAnimationEnd because
    // an Animation does not change a view's visibility by itself.
    final Animation animation = new AlphaAnimation(1.0f, 0.0f);
    animation.setInterpolator(new AccelerateInterpolator());
    animation.setDuration(400);

    animation.setAnimationListener(new Animation.AnimationListener() {
      public void onAnimationStart(Animation animation) {
      }

      public void onAnimationRepeat(Animation animation) {
      }

      public void onAnimationEnd(Animation animation) {
        welcomeView.setVisibility(View.GONE);
      }
    });
    welcomeView.startAnimation(animation);
  }

  private void fadeInAndHideView() {
    // One Animation object drives both the pager and the dots, so they fade in together, and its
    // end listener makes both visible.
    final Animation animation = new AlphaAnimation(0.0f, 1.0f);
    animation.setInterpolator(new AccelerateInterpolator());
    animation.setDuration(400);

    animation.setAnimationListener(new Animation.AnimationListener() {
      public void onAnimationStart(Animation animation) {
      }

      public void onAnimationRepeat(Animation animation) {
      }

      public void onAnimationEnd(Animation animation) {
        viewPager.setVisibility(View.VISIBLE);
        dotsView.setVisibility(View.VISIBLE);
      }
    });
    viewPager.startAnimation(animation);
    dotsView.startAnimation(animation);
  }

  public static int getTotalNumberOfPages() {
    return TOTAL_PAGES;
  }
}
