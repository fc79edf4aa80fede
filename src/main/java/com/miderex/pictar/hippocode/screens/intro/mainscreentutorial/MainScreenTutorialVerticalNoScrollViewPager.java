/*
 * View pager that moves through the tutorial only when the current page signals it.
 * subscribeToPage listens to the current page's next-page Single, and on success posts nextPage to
 * the main-thread handler. nextPage drops the old subscription, then opens registration, moves to
 * the following page and subscribes to it, or reports the tutorial done. Only one subscription is
 * held at a time, and nothing here starts the first one, so the caller must call subscribeToPage
 * once a page is primary.
 */
package com.miderex.pictar.hippoCode.screens.intro.mainscreentutorial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import com.miderex.pictar.view.VerticalNoScrollViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

/**
 * A vertical view pager that moves to the next page only when the current page signals it.
 */

public class MainScreenTutorialVerticalNoScrollViewPager extends VerticalNoScrollViewPager {

    private Disposable subscriptionDisposable;
    Handler handler = new Handler(Looper.getMainLooper());

    public MainScreenTutorialVerticalNoScrollViewPager(Context context) {
        super(context);
    }

    public MainScreenTutorialVerticalNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(MainScreenTutorialPagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void nextPage() {
        if (getCurrentItem() != Objects.requireNonNull(getAdapter()).getCount()) {

            unsubscribeFromPage();

            // Item 3 opens registration instead of moving on; with a count of four, items 0 to 2
            // advance and item 3 never reaches the completion branch.
            if (getCurrentItem() == 3) {
                ((MainScreenTutorialPagerAdapter) getAdapter()).registrationListener.openRegistration();
            } else if (getCurrentItem() < getAdapter().getCount() - 1) {
                // The shared static page counter on MainScreenTutorialPage is bumped before the
                // move.
                MainScreenTutorialPage.currentPage++;

                setCurrentItem(getCurrentItem() + 1, true);
                Log.d("Nextpage", "nextPage: " + getCurrentItem());

                if (getCurrentItem() < getAdapter().getCount()) {
                    // Subscribes to whatever page the adapter last marked primary, so this relies
                    // on setCurrentItem having made the new page primary.
                    subscribeToPage();
                }
            } else {
                ((MainScreenTutorialPagerAdapter) getAdapter()).completionListener.tutorialDone();
            }

        }
    }

    public void subscribeToPage() {
        // Posting defers nextPage to a later main-loop pass, after this success callback has
        // returned, rather than disposing the subscription from inside its own callback; errors go
        // to onError.
        subscriptionDisposable = ((MainScreenTutorialPage) ((MainScreenTutorialPagerAdapter) Objects.requireNonNull(getAdapter()))
                .getCurrentPage()).getNextPageSignalRx()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(o -> handler.post(this::nextPage))
                .subscribe(o -> {
                }, this::onError);
    }

    private void unsubscribeFromPage() {
        if (subscriptionDisposable != null) {
            subscriptionDisposable.dispose();
            // Cleared so a repeated call does nothing.
            subscriptionDisposable = null;
        }

    }

    private void onError(Throwable e) {
        // A throwable with a null message is logged as the text "null".
        Log.e("Subscription Error", String.valueOf(e.getMessage()));
        e.printStackTrace();
    }

    public MainScreenTutorialPage getCurrentPage() {
        // Throws NullPointerException if no adapter has been set yet.
        return (MainScreenTutorialPage) ((MainScreenTutorialPagerAdapter) Objects.requireNonNull(getAdapter()))
                .getCurrentPage();
    }
}
