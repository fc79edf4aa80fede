/*
 * Moves the selfie tutorial forward one page at a time through a pager that does not scroll by
 * touch. After a page becomes current, subscribeToPage listens to its next and cancel signals. A
 * next signal posts nextPage to the main thread. nextPage first drops the old subscriptions, then
 * either calls a listener on the adapter or advances one page and subscribes to the new one. A
 * static page counter on SelfieTutorialPage is kept in step: it goes up on each advance and is
 * reset to 0 when index 8 opens registration.
 */
package com.miderex.pictar.screens.intro.selfie;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import com.miderex.pictar.utils.MyLog;
import com.miderex.pictar.view.VerticalNoScrollViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

public class SelfieTutorialVerticalNoScrollViewPager extends VerticalNoScrollViewPager {

    /**
     * Posting through this main-looper handler runs nextPage and the cancel callback after the
     * current Rx callback has returned, not inside it.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    private CompositeDisposable subscriptionDisposable;

    public SelfieTutorialVerticalNoScrollViewPager(Context context) {
        super(context);
    }

    public SelfieTutorialVerticalNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(SelfieTutorialPagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void nextPage() {
        // Valid indices run from 0 to count minus one, so an index equal to the count has nowhere
        // to go.
        if (getCurrentItem() == Objects.requireNonNull(getAdapter()).getCount()) {
            return;
        }

        // The old subscriptions are dropped before any branch runs.
        unsubscribeFromPage();

        // Index 8 is the ninth page, so its continue click opens registration instead of
        // advancing.
        if (getCurrentItem() == 8) {
            ((SelfieTutorialPagerAdapter) getAdapter()).registrationListener.openRegistration();
           SelfieTutorialPage.currentPage=0;
        }

        else if (getCurrentItem() == 8 || getCurrentItem() == 9) {
            ((SelfieTutorialPagerAdapter) getAdapter()).completionListener.tutorialDone();
            SelfieTutorialPage.currentPage=0;
        }
        else if (getCurrentItem()<getAdapter().getCount()-1){
            SelfieTutorialPage.currentPage++;
            setCurrentItem(getCurrentItem() + 1, true);
            MyLog.debugLog("Nextpage", "nextPage: "+getCurrentItem());
            if (getCurrentItem()<getAdapter().getCount()) {
                subscribeToPage();
            }
        }

        else {
            ((SelfieTutorialPagerAdapter) getAdapter()).completionListener.tutorialDone();
        }
    }

    /**
     * The adapter must already have a current page, because it is cast and called without a null
     * check. Each call builds a fresh container; nextPage disposes the previous one first.
     */
    public void subscribeToPage() {
        subscriptionDisposable = new CompositeDisposable();
        // The page moves in doOnSuccess, so the success consumer below has nothing to do.
        subscriptionDisposable.add(((SelfieTutorialPage) ((SelfieTutorialPagerAdapter) Objects.requireNonNull(getAdapter())).getCurrentPage()).getNextPageSignalRx()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(o -> handler.post(this::nextPage))
                .subscribe(o -> {
                    //no use for the element, it is here just to trigger the event
                }, this::onError));

        // The cancel signal goes into the same container, so a single dispose ends both
        // subscriptions.
        subscriptionDisposable.add(((SelfieTutorialPage) ((SelfieTutorialPagerAdapter) Objects.requireNonNull(getAdapter())).getCurrentPage()).cancelTutorialSignalRx()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(o -> handler.post(this::callCancellationDoneListener))
                .subscribe(o -> {
                    //no use for the element, it is here just to trigger the event
                }, this::onError));
    }

    private void unsubscribeFromPage() {
        // Does nothing if no subscribeToPage happened since the last dispose.
        if (subscriptionDisposable == null) {
            return;
        }
        // Nulling after disposing makes a repeat call stop at the guard above.
        subscriptionDisposable.dispose();
        subscriptionDisposable = null;
    }

    private void onError(Throwable throwable) {
        // String.valueOf turns a null message into the text null for the log line.
        Log.e("Subscription Error", String.valueOf(throwable.getMessage()));
        throwable.printStackTrace();
    }

    public SelfieTutorialPage getCurrentPage() {
        return (SelfieTutorialPage) ((SelfieTutorialPagerAdapter) Objects.requireNonNull(getAdapter())).getCurrentPage();
    }

    private void callCancellationDoneListener() {
        // Both subscriptions are ended before the adapter's cancellation listener is called.
        unsubscribeFromPage();
        ((SelfieTutorialPagerAdapter) Objects.requireNonNull(getAdapter())).cancellationListener.cancelTutorial();
    }
}
