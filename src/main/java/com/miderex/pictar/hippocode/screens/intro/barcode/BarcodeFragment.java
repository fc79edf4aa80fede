/*
 * Hosts a barcode tutorial in a pager that advances only on signals from its pages. onCreate
 * injects dependencies through a BarcodeModule subcomponent. onCreateView binds views, reads the
 * external light flag from the arguments, then builds the pager and applies the flag. Without the
 * flag, a welcome view shows first and the lets-go button cross-fades it into the pager. With the
 * flag, the pager shows at once and an error dialog is prepared. Completion and cancellation are
 * reported by posting events on the event bus.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import butterknife.OnClick;

import com.google.android.gms.samples.vision.barcodereader.BarcodeCapture;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.events.FinishedTutorialEvent;
import com.miderex.pictar.hippoCode.dialogs.ExternalLightBarcodeDialog;
import com.miderex.pictar.hippoCode.events.CancelTutorialEvent;
import com.miderex.pictar.hippoCode.screens.intro.barcode.injection.BarcodeModule;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment;

import java.util.Objects;

import javax.inject.Inject;

public class BarcodeFragment extends BasicFragment implements BarcodeContract.View {

    @Inject LocalData prefs;
    @BindView(R.id.viewpager) public BarcodeNoScrollViewPager viewPager;
    private ExternalLightBarcodeDialog resetDialog;
    /**
     * Read from the arguments in onCreateView and false when the key is absent. It must be set
     * before initViewPager, because the adapter receives it.
     */
    private boolean externalLightFlow;

    /**
     * Fixed page count, exposed statically through getTotalNumberOfPages.
     */
    private static final int TOTAL_PAGES = 4;

    @BindView(R.id.welcome_screen_view) View welcomeView;

    public static BarcodeFragment newInstance(boolean externalLightFlow) {
        Bundle bundle = new Bundle();
        // onCreateView checks this same key string, so the two places must change together.
        bundle.putBoolean("external light flow", externalLightFlow);

        BarcodeFragment myFragment = new BarcodeFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barcode_page_viewer, container, false);
        ButterKnife.bind(this, view);

        // A fragment created without newInstance has no arguments, so the flag stays false and the
        // welcome screen is used.
        if (getArguments() != null && getArguments().containsKey("external light flow")) {
            externalLightFlow = getArguments().getBoolean("external light flow", false);
        }

        // initViewPager runs first, so initExternalLightFlow reveals a pager that already has its
        // adapter.
        initViewPager();
        initExternalLightFlow();

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection in onCreate happens before onCreateView, so the event bus used by the pager
        // listeners is set before those listeners are built.
        PictarApplication.getAppComponent()
                         .plus(new BarcodeModule(this))
                         .inject(this);
    }

    @OnClick(R.id.btn_lets_go)
    public void onButtonClick() {
        // Both 400 ms animations start together. The welcome view fades from opaque to clear and
        // is removed when its fade ends, while the pager fades from clear to opaque and is made
        // visible when its fade ends.
        fadeOutAndHideView();
        fadeInAndHideView();
    }

    private void fadeOutAndHideView() {
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(400);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}

            public void onAnimationRepeat(Animation animation) {}

            public void onAnimationEnd(Animation animation) {
                welcomeView.setVisibility(View.GONE);
            }
        });
        welcomeView.startAnimation(animation);
    }

    private void fadeInAndHideView() {
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(400);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}

            public void onAnimationRepeat(Animation animation) {}

            public void onAnimationEnd(Animation animation) {
                viewPager.setVisibility(View.VISIBLE);
            }
        });
        viewPager.startAnimation(animation);
    }

    private void initViewPager() {
        BarcodePagerAdapter pager = new BarcodePagerAdapter(getContext(), this, externalLightFlow);
        // On page index 1, the child BarcodeCapture fragment receives the current page, as a
        // BarcodePage2, as its retrieval target. On any other page, the pager subscribes to the
        // new page's signals.
        pager.setCurrentPageChangedListener(() -> {
           if (viewPager.getCurrentItem() == 1){
               BarcodeCapture barcodeCaptureFragment = (BarcodeCapture) getChildFragmentManager()
                       .findFragmentById(R.id.barcode);
               barcodeCaptureFragment.setRetrieval((BarcodePage2) viewPager.getCurrentPage());
           } else {
               viewPager.subscribeToPage();
           }
        });
        pager.setCompletionListener(() -> eventBus.post(new FinishedTutorialEvent()));

        // Registration is accepted but does nothing here.
        pager.setRegistrationListener(() -> { });

        pager.setCancellationListener(() -> eventBus.post(new CancelTutorialEvent()));

        viewPager.setAdapter(pager);
    }

    private void initExternalLightFlow() {
        // The external light flow skips the welcome fade, so pending animations are cleared before
        // visibility is set directly.
        if (externalLightFlow) {
            welcomeView.clearAnimation();
            viewPager.clearAnimation();
            welcomeView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            resetDialog = new ExternalLightBarcodeDialog(getActivity());
            // requireNonNull fails fast if the dialog has no window; otherwise the window's
            // background is replaced with a transparent one.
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

    public void showExternalLightErrorMesage() {
        // The dialog is shown on the UI thread, so callers may invoke this from another thread.
        // The isShowing check makes repeat calls do nothing while the dialog is open.
        getActivity().runOnUiThread(() -> {
            if (!resetDialog.isShowing())
                resetDialog.show();
        });

    }

    public static int getTotalNumberOfPages() {
        return TOTAL_PAGES;
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, whatever page is current.
        return true;
    }
}
