/*
 * Moves a vertical pager forward one tutorial page at a time, each time the page on screen signals
 * that it is done. subscribeToPage asks the adapter for its current page and subscribes to that
 * page's next-page Single on the main thread. When the Single succeeds, nextPage is posted to the
 * handler. nextPage disposes that subscription, then takes one of three paths: it hands off to the
 * dashboard tutorial at item 3, advances one item and resubscribes, or reports completion on the
 * last item. A subscription must already exist when nextPage runs.
 */
package com.miderex.pictar.hippoCode.screens.intro.external_light;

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
     * Bound to the main looper, so nextPage runs as a separate message after the success callback
     * has returned, not inside it.
     */
    Handler handler = new Handler(Looper.getMainLooper());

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
        if (getCurrentItem() != Objects.requireNonNull(this.getAdapter()).getCount()) {
            // The page that just signalled is dropped before any branch runs, so it cannot trigger
            // a second advance.
            unsubscribeFromPage();
            // Item 3 leaves the pager on that item and does not resubscribe, whatever the page
            // count is.
            if (getCurrentItem() == 3) {
                ((ExternalLightPagerAdapter) getAdapter()).dashboardTutorialListener.openDashboardTutorial();
            } else {
                // Example with 5 items: items 0, 1 and 2 advance; item 4, the last one, goes to
                // tutorialDone.
                if (getCurrentItem() < this.getAdapter().getCount() - 1) {
                    // This static counter is shared by every ExternalLightPage and moves in step
                    // with the pager's own index.
                    ExternalLightPage.currentPage++;
                    setCurrentItem(getCurrentItem() + 1, true);
                    
                    // The subscription goes to the item that setCurrentItem has just selected.
                    if (getCurrentItem() < getAdapter().getCount()) {
                        subscribeToPage();
                    }
                    
                } else {
                    ((ExternalLightPagerAdapter) getAdapter()).completionListener.tutorialDone();
                }
            }
        }
    }

    public void subscribeToPage() {
        subscriptionDisposable = ((ExternalLightPage) ((ExternalLightPagerAdapter) Objects.requireNonNull(this.getAdapter())).getCurrentPage())
                .getNextPageSignalRx()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(x -> handler.post(() -> nextPage()))
                .subscribe(x -> {
                }, this::onError);
    }

    /**
     * Holds the single live page subscription, replaced on each subscribeToPage and cleared in
     * unsubscribeFromPage.
     */
    private Disposable subscriptionDisposable;

    private void unsubscribeFromPage() {
        subscriptionDisposable.dispose();
        subscriptionDisposable = null;
    }

    /**
     * Errors are only logged, so a failed signal leaves the pager on its current page with no
     * further advance.
     */
    private void onError(Throwable e) {
        Log.e("Subscription Error", String.valueOf(e.getMessage()));
        e.printStackTrace();
    }

    public ExternalLightPage getCurrentPage() {
        return (ExternalLightPage)((ExternalLightPagerAdapter)Objects.requireNonNull(getAdapter())).getCurrentPage();
    }
}
