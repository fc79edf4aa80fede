/*
 * Drives an intro pager one page at a time, moving on when the current page's one-shot signal
 * fires. subscribeToPage listens to the adapter's current page, and on its signal posts nextPage
 * to the main thread. nextPage drops that subscription, then does one of three things: advances
 * and subscribes to the new page, opens the dashboard tutorial, or reports completion. The static
 * ExternalLightPage.currentPage counter is incremented alongside each advance and reset to 0 when
 * the flow leaves the pager.
 */
package com.miderex.pictar.screens.intro.external_light;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import com.miderex.pictar.view.VerticalNoScrollViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

public class ExternalLightVerticalNoScrollViewPager extends VerticalNoScrollViewPager {

    /**
     * Main-looper handler, so posted nextPage calls run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Subscription to the current page's signal; null when none is active.
     */
    private Disposable subscriptionDisposable;

    public ExternalLightVerticalNoScrollViewPager(Context context) {
        super(context);
    }


    public ExternalLightVerticalNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ExternalLightPagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void nextPage() {
        // requireNonNull throws NullPointerException if no adapter has been set.
        if (getCurrentItem() != Objects.requireNonNull(getAdapter()).getCount()) {
            unsubscribeFromPage();
            // Item 3 is checked before the count tests, so it opens the dashboard tutorial and
            // leaves the pager on that item whatever the count.
            if (getCurrentItem() == 3) {
                ((ExternalLightPagerAdapter) getAdapter()).dashboardTutorialListener.openDashboardTutorial();
                ExternalLightPage.currentPage = 0;
            } else if (getCurrentItem() < getAdapter().getCount() - 1) {
                ExternalLightPage.currentPage++;
                setCurrentItem(getCurrentItem() + 1, true);
                if (getCurrentItem() < getAdapter().getCount()) subscribeToPage();
            } else {
                ((ExternalLightPagerAdapter) getAdapter()).completionListener.tutorialDone();
                ExternalLightPage.currentPage = 0;
            }
        }
    }


    public void subscribeToPage() {
        subscriptionDisposable = ((ExternalLightPage) ((ExternalLightPagerAdapter) Objects.requireNonNull(getAdapter())).getCurrentPage())
                .getNextPageSignalRx()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess((voidVariable) -> handler.post(this::nextPage))
                .subscribe((voidVariable) -> {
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

    private void onError(Throwable throwable) {
        // Log.e rejects a null message, so a Throwable without one is logged as the text "null".
        Log.e("Subscription Error", String.valueOf(throwable.getMessage()));
        throwable.printStackTrace();
    }

    public ExternalLightPage getCurrentPage() {
        return (ExternalLightPage) ((ExternalLightPagerAdapter) Objects.requireNonNull(getAdapter())).getCurrentPage();
    }
}
