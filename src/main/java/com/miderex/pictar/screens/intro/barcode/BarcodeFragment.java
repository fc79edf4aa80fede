/*
 * Hosts the barcode tutorial: a welcome view with a start button, then a non-swipeable pager of
 * barcode pages backed by a pager adapter. onCreate injects the dependencies. onCreateView reads
 * the external-light argument and builds the pager and its listeners, and pages later call back
 * into showExternalLightErrorMesage. Pager completion and cancellation become
 * FinishedTutorialEvent and CancelTutorialEvent posts on the event bus. In the external-light flow
 * the welcome view is skipped and an error dialog is prepared up front.
 */
package com.miderex.pictar.screens.intro.barcode;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.events.CancelTutorialEvent;
import com.miderex.pictar.events.FinishedTutorialEvent;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.dialogs.ExternalLightBarcodeDialog;
import com.miderex.pictar.screens.intro.barcode.injection.BarcodeModule;

import java.util.Objects;

import javax.inject.Inject;

public class BarcodeFragment extends BasicFragment implements BarcodeContract.View {

    @Inject
    LocalData prefs;

    @BindView(R.id.viewpager)
    public BarcodeNoScrollViewPager viewPager;

    @BindView(R.id.welcome_screen_view)
    View welcomeView;

    private boolean externalLightFlow;
    private ExternalLightBarcodeDialog resetDialog;

    /**
     * The key must match the one read in onCreateView character for character; any mismatch leaves
     * the flag at false.
     */
    public static BarcodeFragment newInstance(boolean containsExternalLight) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("external light flow", containsExternalLight);

        BarcodeFragment fragment = new BarcodeFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onCreateView, so prefs and the inherited event bus
        // are set before the pager listeners that use them are built.
        PictarApplication.getAppComponent()
                .plus(new BarcodeModule(this))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_barcode_page_viewer, container, false);
        ButterKnife.bind(this, view);

        // With no arguments, or without this key, the flag keeps its default of false and the
        // normal welcome flow is used.
        if (getArguments() != null && getArguments().containsKey("external light flow")) {
            externalLightFlow = getArguments().getBoolean("external light flow",false);
        }

        // The flag must be read before this call because the adapter receives it when it is
        // constructed.
        initViewPager();
        initExternalLightFlow();

        return view;
    }

    private void initViewPager() {
        BarcodePagerAdapter adapter = new BarcodePagerAdapter(getContext(), this, externalLightFlow);

        // When the adapter reports a page change, the pager subscribes to the new page's signals,
        // except when it is on item 1.
        adapter.setCurrentPageChangedListener(() -> {
            if (viewPager.getCurrentItem() != 1) viewPager.subscribeToPage();
        });

        adapter.setCompletionListener(() -> eventBus.post(new FinishedTutorialEvent()));
        // Registration callbacks are accepted and do nothing.
        adapter.setRegistrationListener(() -> { });
        adapter.setCancellationListener(() -> eventBus.post(new CancelTutorialEvent()));

        viewPager.setAdapter(adapter);
    }

    private void initExternalLightFlow() {
        // Instead of fading, pending animations are cleared and visibilities are set directly, so
        // the pager is visible at once.
        if (externalLightFlow) {
            welcomeView.clearAnimation();
            viewPager.clearAnimation();
            welcomeView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);

            resetDialog = new ExternalLightBarcodeDialog(getActivity());
            // The transparent window background leaves only the dialog's own layout visible;
            // requireNonNull throws if the dialog has no window.
            Objects.requireNonNull(resetDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public BarcodePage getCurrentPage() {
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

    @OnClick(R.id.btn_lets_go)
    public void onButtonClick() {
        // Both fades start together and each runs 400 ms, so the welcome view dissolves while the
        // pager appears; each visibility change waits for its own animation to end.
        fadeOutAndHideView();
        fadeInAndHideView();
    }

    private void fadeOutAndHideView()
    {
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(400);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }
            @Override
            public void onAnimationRepeat(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                welcomeView.setVisibility(View.GONE);
            }
        });

        welcomeView.startAnimation(fadeOut);
    }

    private void fadeInAndHideView()
    {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        fadeIn.setDuration(400);

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }
            @Override
            public void onAnimationRepeat(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewPager.setVisibility(View.VISIBLE);
            }
        });

        viewPager.startAnimation(fadeIn);
    }

    /**
     * Pages may call this off the main thread, so showing is posted to the UI thread. The
     * isShowing check stops repeated wrong scans from showing the dialog again while it is already
     * up. resetDialog exists only in the external-light flow.
     */
    public void showExternalLightErrorMesage() {
        getActivity().runOnUiThread(() -> {
            if (!resetDialog.isShowing())
                resetDialog.show();
        });
    }

    /**
     * Fixed count exposed statically; the pager's nextPage reads the adapter's count instead.
     */
    private static final int TOTAL_PAGES = 4;
    public static int getTotalNumberOfPages() { return TOTAL_PAGES; }
}
