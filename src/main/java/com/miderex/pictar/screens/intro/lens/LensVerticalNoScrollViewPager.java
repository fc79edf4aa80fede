/*
 * Vertical pager that moves through the lens tutorial only from code. subscribeToPage listens to
 * the current page's next-page Single and, on success, posts nextPage to the main looper. nextPage
 * drops the old subscription, then advances one item and resubscribes, or on the last page hands
 * off to the dashboard or completion listener and resets LensPage.currentPage to 0. The adapter
 * must be a LensPagerAdapter with its listeners set.
 */
package com.miderex.pictar.screens.intro.lens;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import com.miderex.pictar.view.VerticalNoScrollViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

public class LensVerticalNoScrollViewPager extends VerticalNoScrollViewPager {

    private Disposable subscriptionDisposable;
    /**
     * Posting defers nextPage until the success callback has returned, so the subscription is
     * disposed only after it has finished delivering.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public LensVerticalNoScrollViewPager(Context context) {
        super(context);
    }

    public LensVerticalNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(LensPagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void nextPage() {
        if (getCurrentItem() != Objects.requireNonNull(getAdapter()).getCount()) {
            unsubscribeFromPage();

            // At item 8 the pager does not move: the dashboard listener runs and the shared page
            // counter goes back to 0.
            if (getCurrentItem() == 8) {
                ((LensPagerAdapter) getAdapter()).dashboardTutorialListener.openDashboardTutorial();
                LensPage.currentPage = 0;
            } else {
                if (getCurrentItem() < getAdapter().getCount() - 1) {
                    // Example: from item 2 the counter goes up by one, the pager animates to item
                    // 3, and the pager subscribes to whatever page the adapter now reports as
                    // primary.
                    LensPage.currentPage = LensPage.currentPage + 1;
                    setCurrentItem(getCurrentItem() + 1, true);
                    if (getCurrentItem() < getAdapter().getCount()) {
                        subscribeToPage();
                    }
                } else {
                    ((LensPagerAdapter) getAdapter()).completionListener.tutorialDone();
                    LensPage.currentPage = 0;
                }
            }
            // Landing on item 1 starts LensPage2's timer; the cast requires the adapter's primary
            // page to be that class.
            if (getCurrentItem() == 1) {
                ((LensPage2) getCurrentPage()).startTimer();
            }
        }
    }

    public void subscribeToPage() {
        // The empty success consumer does nothing because doOnSuccess already schedules the page
        // change; errors go to onError.
        subscriptionDisposable = ((LensPage) Objects.requireNonNull((LensPagerAdapter) getAdapter()).getCurrentPage())
                .getNextPageSignalRx()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(o -> handler.post(this::nextPage))
                .subscribe(o -> {
                }, this::onError);
    }

    private void unsubscribeFromPage() {
        // Does nothing if no subscribeToPage happened since the last dispose.
        if (subscriptionDisposable == null) {
            return;
        }
        subscriptionDisposable.dispose();
        subscriptionDisposable = null;
    }

    private void onError(Throwable e) {
        // String.valueOf turns a null message into the text "null" instead of passing null to the
        // logger.
        Log.e("Subscription Error", String.valueOf(e.getMessage()));
        e.printStackTrace();
    }

    public LensPage getCurrentPage() {
        return (LensPage) Objects.requireNonNull((LensPagerAdapter) getAdapter()).getCurrentPage();
    }
}
