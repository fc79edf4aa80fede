/*
 * Moves through the tutorial pages when the page on screen signals it. subscribeToPage subscribes
 * to the current page's next-page and cancel Singles, and each success posts nextPage or
 * callCancellationDoneListener to the main-thread handler. Both of those methods first dispose the
 * stored subscriptions, so subscribeToPage must have run before either fires. nextPage then hands
 * off to the adapter's registration or completion listener, or it moves one item forward,
 * increments SelfieTutorialPage.currentPage and subscribes again through the adapter's current
 * page.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import com.miderex.pictar.view.VerticalNoScrollViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

public class SelfieTutorialVerticalNoScrollViewPager extends VerticalNoScrollViewPager {
    private CompositeDisposable subscriptionDisposable;
    /**
     * Handler on the main looper; posting through it defers each page change until after the Rx
     * success callback has returned.
     */
    Handler handler = new Handler(Looper.getMainLooper());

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
        if (this.getCurrentItem() != Objects.requireNonNull(this.getAdapter()).getCount()) {
            unsubscribeFromPage();
            // Item 8 is the last position the adapter builds a page for, and advancing from it
            // opens registration instead of moving on.
            if (this.getCurrentItem() == 8) {
                ((SelfieTutorialPagerAdapter) this.getAdapter()).registrationListener.openRegistration();
                return;
            } else if (this.getCurrentItem() == 8 || this.getCurrentItem() == 9) {
                ((SelfieTutorialPagerAdapter) this.getAdapter()).completionListener.tutorialDone();
                return;
            }
            // Only items below count minus one move forward; otherwise the adapter's completion
            // listener is told the tutorial is done.
            if (this.getCurrentItem() < this.getAdapter().getCount() - 1) {
                // This static counter is shared by all pages, and in this class it is only
                // incremented here.
                SelfieTutorialPage.currentPage++;
                this.setCurrentItem(this.getCurrentItem() + 1, true);
                Log.d("Nextpage", "nextPage: " + this.getCurrentItem());
                if (this.getCurrentItem() < this.getAdapter().getCount()) {
                    subscribeToPage();
                }
            } else {
                ((SelfieTutorialPagerAdapter) this.getAdapter()).completionListener.tutorialDone();
            }
        }

    }

    public void subscribeToPage() {
        // A new container for each page, so disposing it in unsubscribeFromPage ends both signals
        // of the previous page together.
        subscriptionDisposable = new CompositeDisposable();
        subscriptionDisposable.add(((SelfieTutorialPage) ((SelfieTutorialPagerAdapter) Objects.requireNonNull(this.getAdapter())).getCurrentPage())
                .getNextPageSignalRx()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(o -> handler.post(this::nextPage))
                .subscribe(o -> {
                }, this::onError));

        // Cancel signal of the same page; on success it ends the tutorial through the adapter's
        // cancellation listener, and onError only logs failures.
        subscriptionDisposable.add(((SelfieTutorialPage) ((SelfieTutorialPagerAdapter) Objects.requireNonNull(this.getAdapter())).getCurrentPage())
                .cancelTutorialSignalRx()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(o -> handler.post(this::callCancellationDoneListener))
                .subscribe(o -> {
                }, this::onError));
    }

    private void unsubscribeFromPage() {
        subscriptionDisposable.dispose();
        subscriptionDisposable = null;
    }

    private void onError(Throwable throwable) {
        Log.e("Subscription Error", String.valueOf(throwable.getMessage()));
        throwable.printStackTrace();
    }

    public SelfieTutorialPage getCurrentPage() {
        return (SelfieTutorialPage) ((SelfieTutorialPagerAdapter) Objects.requireNonNull(this.getAdapter())).getCurrentPage();
    }

    private void callCancellationDoneListener() {
        unsubscribeFromPage();
        ((SelfieTutorialPagerAdapter) Objects.requireNonNull(this.getAdapter())).cancellationListener.cancelTutorial();
    }
}
