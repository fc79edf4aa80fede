/*
 * A ViewPager that ignores touch and moves only when the current BarcodePage emits a next, skip or
 * cancel signal. subscribeToPage gathers the page's three Single signals into one
 * CompositeDisposable. Each success posts to a main-thread Handler, which then calls nextPage or
 * the cancellation path. nextPage disposes the old subscriptions before moving and subscribes
 * again on the page it lands on. Completion and cancellation are passed to listeners stored on
 * BarcodePagerAdapter.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

public class BarcodeNoScrollViewPager extends ViewPager {
    private CompositeDisposable subscriptionDisposable;
    /**
     * Main-looper handler that defers each paging step to a later pass of the main loop, rather
     * than running it inside the Rx callback.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public BarcodeNoScrollViewPager(Context context) {
        super(context);
        // Also turns off the overscroll effect at the edges.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public BarcodeNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setAdapter(BarcodePagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    // Paging is driven only by the pages' signals, never by swiping
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void nextPage(boolean skip) {
            if (getAdapter() != null &&
                getCurrentItem() != getAdapter()
                                      .getCount()) {
                unsubscribeFromPage();
                // Items 2 and 3 end the flow instead of advancing: from either one the completion
                // listener fires and no new subscription is made.
                if (getCurrentItem() == 2 || getCurrentItem() == 3) {
                    setBarcodeCompleteAndContinueFlow();
                    return;
                }
                if (getCurrentItem() < getAdapter().getCount() - 1) {
                    // The shared static counter moves by the same step as the pager, 2 on skip and
                    // 1 otherwise; from item 0, a skip targets item 2 and adds 2.
                    BarcodePage.currentPage += skip ? 2 : 1;

                    this.setCurrentItem(this.getCurrentItem() + (skip ? 2 : 1), true);
                    if (getCurrentItem() < getAdapter().getCount()) {
                        subscribeToPage();
                    }
                } else
                    setBarcodeCompleteAndContinueFlow();
            }
    }

    /**
     * Assumes an adapter is set, since requireNonNull throws otherwise.
     */
    public void setBarcodeCompleteAndContinueFlow() {
        ((BarcodePagerAdapter) Objects.requireNonNull(getAdapter())).completionListener.barcodeDone();
    }

    public void subscribeToPage() {
        // Each call starts a new container that holds the current page's three signal
        // subscriptions.
        subscriptionDisposable = new CompositeDisposable();
        subscriptionDisposable.add(((BarcodePage) ((BarcodePagerAdapter) Objects.requireNonNull(getAdapter()))
                .getCurrentPage())
                .getNextPageSignalRx()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(o -> handler.post(() -> nextPage(false)))
                .subscribe(o -> { }, this::onError));
        subscriptionDisposable.add(((BarcodePage) ((BarcodePagerAdapter) Objects.requireNonNull(getAdapter()))
                .getCurrentPage())
                .skipNextPageSignalRx()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(o -> handler.post(() -> nextPage(true)))
                .subscribe(o -> { }, this::onError));
        subscriptionDisposable.add(((BarcodePage) ((BarcodePagerAdapter) Objects.requireNonNull(getAdapter()))
                .getCurrentPage())
                .cancelTutorialSignalRx()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(o -> handler.post(this::callCancellationDoneListener))
                .subscribe(o -> { }, this::onError));
    }

    private void unsubscribeFromPage() {
        subscriptionDisposable.dispose();
        subscriptionDisposable = null;
    }

    /**
     * Errors are only logged, so a failed signal leaves the pager on its current page.
     */
    private void onError(Throwable error) {
        Log.e("Subscription Error", String.valueOf(error.getMessage()));
        error.printStackTrace();
    }

    public BarcodePage getCurrentPage() {
        return (BarcodePage) ((BarcodePagerAdapter) Objects.requireNonNull(getAdapter()))
                                    .getCurrentPage();
    }

    /**
     * Subscriptions are dropped before the listener runs, so no later signal from this page can
     * move the pager after cancellation.
     */
    private void callCancellationDoneListener() {
        unsubscribeFromPage();
        ((BarcodePagerAdapter) Objects.requireNonNull(getAdapter())).cancellationListener.cancelTutorial();
    }
}
