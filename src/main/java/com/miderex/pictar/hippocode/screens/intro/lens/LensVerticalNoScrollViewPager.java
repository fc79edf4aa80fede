/*
 * A vertical, non-swipeable pager that advances the lens tutorial in response to each page's own
 * next-page signal. subscribeToPage listens to the adapter's current page, and on success posts
 * nextPage to the main thread. nextPage disposes that subscription, then either opens the
 * dashboard tutorial at index 8, moves one page forward, or reports completion at the end. After
 * moving forward it resubscribes to the new page and bumps the shared static LensPage.currentPage.
 * Landing on index 1 starts LensPage2's timer.
 */
package com.miderex.pictar.hippoCode.screens.intro.lens;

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
    /**
     * Holds the active next-page subscription. It must be non-null when nextPage runs, because
     * unsubscribing does not check for null.
     */
    private Disposable subscriptionDisposable;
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
        if (getCurrentItem() != Objects.requireNonNull(getAdapter()).getCount()){
            // Disposes before any branch, so the dashboard case also leaves no subscription
            // behind.
            unsubscribeFromPage();
        if (getCurrentItem() == 8){// the last page opens the dashboard tutorial instead of finishing
            ((LensPagerAdapter)getAdapter()).dashboardTutorialListener.openDashboardTutorial();
            return;
        }
            if (getCurrentItem() < getAdapter().getCount() - 1) {
                // Keeps the static page counter in step with the pager. For example, moving from
                // item 2 to item 3 raises it by one.
                LensPage.currentPage++;
                setCurrentItem(getCurrentItem() + 1, true);
                if (getCurrentItem() < getAdapter().getCount())
                    subscribeToPage();
            } else {
                ((LensPagerAdapter) getAdapter()).completionListener.tutorialDone();
            }
            // Reached after advancing from item 0 to item 1, where LensPage2 is current.
            if (getCurrentItem() == 1)
                ((LensPage2) getCurrentPage()).startTimer();
        }
    }

    public void subscribeToPage() {

        subscriptionDisposable = ((LensPage) ((LensPagerAdapter) Objects.requireNonNull(getAdapter()))
                .getCurrentPage())
                .getNextPageSignalRx()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(value -> handler.post(this::nextPage))
                .subscribe(value -> {
                }, this::onError);
    }

    private void unsubscribeFromPage() {
        // Throws a NullPointerException if no subscription was made since the last unsubscribe.
        subscriptionDisposable.dispose();
        subscriptionDisposable = null;
    }

    private void onError(Throwable e) {
        Log.e("Subscription Error", String.valueOf(e.getMessage()));
        e.printStackTrace();
    }

    /**
     * Returns the page the adapter last recorded as primary. It is null before the first
     * setPrimaryItem.
     */
    public LensPage getCurrentPage() {
        return (LensPage) ((LensPagerAdapter) Objects.requireNonNull(getAdapter()))
                .getCurrentPage();
    }
}
