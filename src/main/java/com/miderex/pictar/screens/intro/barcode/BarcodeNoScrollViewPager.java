/*
 * A ViewPager that ignores touch and changes page only when the current page signals it.
 * subscribeToPage listens to the current page's next, skip and cancel Singles, and each success
 * posts nextPage or the cancellation callback to a main-thread handler. nextPage disposes the old
 * subscriptions, then either advances one or two items and resubscribes, or calls the adapter's
 * completion listener. The adapter must be a BarcodePagerAdapter and must be set before any of
 * these calls.
 */
package com.miderex.pictar.screens.intro.barcode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

public class BarcodeNoScrollViewPager extends ViewPager {

    private CompositeDisposable subscriptionDisposable;
    /**
     * Page changes are posted through this handler, so they run after the Rx callback that
     * triggered them has returned.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public BarcodeNoScrollViewPager(Context context) {
        super(context);
        // Disables the overscroll edge effect, since the pager is never dragged.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public BarcodeNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setAdapter(BarcodePagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Touches are never intercepted, so child views keep them and dragging never shifts pages.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void nextPage(boolean skipPage) {
        // Nothing happens without an adapter, or when the index equals the count.
        if (getAdapter() == null || getCurrentItem() == getAdapter().getCount())
            return;

        // The old page's signals are disposed first, so a late click on that page cannot advance
        // the pager twice.
        unsubscribeFromPage();

        // Trace with an adapter count of 4: item 0 with skip false moves to item 1; item 1 with
        // skip true moves to item 3; at item 2 or 3 the flow completes instead of moving.
        if (getCurrentItem() != 2 && getCurrentItem() != 3) {
            if (getCurrentItem()<getAdapter().getCount()-1) {
                // The static counter shared by all BarcodePage instances moves by the same step as
                // the pager.
                BarcodePage.currentPage += skipPage ? 2 : 1;
                setCurrentItem(getCurrentItem() + (skipPage ? 2 : 1), true);
                if (getCurrentItem() < getAdapter().getCount()) subscribeToPage();
            } else {
               setBarcodeCompleteAndContinueFlow();
            }
        } else {
            setBarcodeCompleteAndContinueFlow();
        }
    }

    public void setBarcodeCompleteAndContinueFlow() {
        ((BarcodePagerAdapter) Objects.requireNonNull(getAdapter())).completionListener.barcodeDone();
    }

    public void subscribeToPage() {
        // A new container is made on each call; unsubscribeFromPage disposes it before a page
        // change or a cancellation.
        subscriptionDisposable = new CompositeDisposable();
        subscriptionDisposable.add(((BarcodePage) ((BarcodePagerAdapter) Objects.requireNonNull(getAdapter())).getCurrentPage()).getNextPageSignalRx()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(o -> handler.post(() -> nextPage(false)))
                .subscribe(o -> { }, this::onError));

        subscriptionDisposable.add(((BarcodePage) ((BarcodePagerAdapter) Objects.requireNonNull(getAdapter())).getCurrentPage()).skipNextPageSignalRx()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(o -> handler.post(() -> nextPage(true)))
                .subscribe(o -> { }, this::onError));

        subscriptionDisposable.add(((BarcodePage) ((BarcodePagerAdapter) Objects.requireNonNull(getAdapter())).getCurrentPage()).cancelTutorialSignalRx()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(o -> handler.post(this::callCancellationDoneListener))
                .subscribe(o -> { }, this::onError));
    }

    private void unsubscribeFromPage() {
        // Does nothing if no subscribeToPage happened since the last dispose.
        if (subscriptionDisposable == null) {
            return;
        }
        subscriptionDisposable.dispose();
        subscriptionDisposable = null;
    }

    private void onError(Throwable throwable) {
        // String.valueOf turns a null message into text before logging.
        Log.e("Subscription Error", String.valueOf(throwable.getMessage()));
        throwable.printStackTrace();
    }

    public BarcodePage getCurrentPage() {
        return (BarcodePage) ((BarcodePagerAdapter) Objects.requireNonNull(getAdapter())).getCurrentPage();
    }

    private void callCancellationDoneListener() {
        // Subscriptions are dropped before notifying, so no later signal from this page is acted
        // on after cancellation.
        unsubscribeFromPage();
        ((BarcodePagerAdapter) Objects.requireNonNull(getAdapter())).cancellationListener.cancelTutorial();
    }
}
