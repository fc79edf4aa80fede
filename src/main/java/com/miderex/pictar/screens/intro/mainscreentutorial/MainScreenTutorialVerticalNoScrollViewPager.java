/*
 * Moves the tutorial forward one page at a time. subscribeToPage listens to the current page's
 * next-page Single, and when it succeeds it posts nextPage to the main thread. nextPage disposes
 * the current subscription first. It then opens registration when the pager is on item 3, moves
 * one page forward and subscribes to the new page, or reports that the tutorial is done when the
 * pager is on the last item. The adapter must be a MainScreenTutorialPagerAdapter whose current
 * page and listeners are already set before subscribeToPage or nextPage runs.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import com.miderex.pictar.utils.MyLog;
import com.miderex.pictar.view.VerticalNoScrollViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

public class MainScreenTutorialVerticalNoScrollViewPager extends VerticalNoScrollViewPager {

    /**
     * Bound to the main looper, so posted calls to nextPage run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public MainScreenTutorialVerticalNoScrollViewPager(Context context) {
        super(context);
    }

    public MainScreenTutorialVerticalNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The subscription to the current page's signal. nextPage disposes it before it subscribes
     * again.
     */
    private Disposable subscriptionDisposable;

    /**
     * nextPage and getCurrentPage cast getAdapter() to the tutorial adapter type, so the adapter
     * must be of this type.
     */
    public void setAdapter(MainScreenTutorialPagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void nextPage() {
        // requireNonNull throws if no adapter has been set.
        if (getCurrentItem() != Objects.requireNonNull(getAdapter()).getCount()) {
            // Disposing first stops a late signal from the page being left from starting another
            // advance.
            unsubscribeFromPage();


            // On item 3, the registration listener is called instead of moving on, and no new
            // subscription is made.
            if(getCurrentItem() == 3)
            {
                ((MainScreenTutorialPagerAdapter) getAdapter()).registrationListener.openRegistration();
            }
            else
            {
                // For example, with four pages on item 1, the pager moves to 2 and subscribes
                // again. On the last item the completion listener runs instead.
                if (getCurrentItem() < getAdapter().getCount() - 1) {
                    // The new subscription reads the page that the adapter last recorded in
                    // setPrimaryItem.
                    setCurrentItem(getCurrentItem() + 1, true);


                    MyLog.debugLog("Nextpage", "nextPage: " + getCurrentItem());
                    if (getCurrentItem() < getAdapter().getCount()) {
                        subscribeToPage();
                    }
                } else {
                    ((MainScreenTutorialPagerAdapter) getAdapter()).completionListener.tutorialDone();
                }
            }

        }
    }

    /**
     * Needs an adapter with a current page already recorded, otherwise the cast result is null and
     * the call throws.
     */
    public void subscribeToPage() {
        subscriptionDisposable =
                ((MainScreenTutorialPage) ((MainScreenTutorialPagerAdapter) Objects.requireNonNull(getAdapter())).getCurrentPage()).getNextPageSignalRx()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(result -> {
                            // Posting delays nextPage to a later main-loop turn, so it disposes
                            // this subscription only after this success callback has returned, not
                            // while it is still running.
                            handler.post(this::nextPage);
                        })
                        .subscribe(result -> {
                        }, this::onError);
    }

    /**
     * Setting the field to null afterwards makes repeat calls do nothing.
     */
    private void unsubscribeFromPage() {

        if (subscriptionDisposable != null) {
            subscriptionDisposable.dispose();
            subscriptionDisposable = null;
        }
    }

    private void onError(Throwable e) {
        // Log.e requires a non-null message, so a Throwable without one is logged as the text "null".
        Log.e("Subscription Error", String.valueOf(e.getMessage()));
        e.printStackTrace();
    }

    /**
     * Throws if no adapter is set. It returns null before the adapter has recorded a primary item.
     */
    public MainScreenTutorialPage getCurrentPage() {
        return ((MainScreenTutorialPage) ((MainScreenTutorialPagerAdapter) Objects.requireNonNull(getAdapter())).getCurrentPage());
    }

}
