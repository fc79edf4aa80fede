/*
 * Moves tutorial pages forward on signals from the current page rather than on touch.
 * subscribeToPage listens to the page's next-page and cancel signals, and each success is posted
 * to the main handler, which then calls nextPage or the cancel path. nextPage drops the old
 * subscriptions, then opens registration, finishes the tutorial, or moves one page on and
 * subscribes again. Along the way it keeps the static TutorialPage.currentPage counter in step.
 */
package com.miderex.pictar.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import com.miderex.pictar.screens.intro.pictar.TutorialPage;
import com.miderex.pictar.screens.intro.pictar.TutorialPagerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

public class TutorialVerticalNoScrollViewPager extends VerticalNoScrollViewPager {

    /**
     * Posting through this main-looper handler runs the follow-up call in a later loop turn, after
     * the signal callback has returned, so the subscription is disposed outside that callback.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public TutorialVerticalNoScrollViewPager(Context context) {
        super(context);
    }

    public TutorialVerticalNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CompositeDisposable subscriptionDisposable;

    /**
     * The casts in the other methods expect a TutorialPagerAdapter, and this overload is the typed
     * way to set one.
     */
    public void setAdapter(TutorialPagerAdapter adapter) {
        super.setAdapter(adapter);
    }


    public void nextPage() {
        if (getCurrentItem() == Objects.requireNonNull(getAdapter()).getCount())
            return;

        unsubscribeFromPage();
        // Index 6 opens registration and indices 7 and 8 end the tutorial; both reset the shared
        // counter to 0 and leave the pager on its page without subscribing again.
        if (getCurrentItem() == 6) {
            //We are at the registration page
            ((TutorialPagerAdapter) getAdapter()).registrationListener.openRegistration();
            TutorialPage.currentPage = 0;
        } else if (getCurrentItem() == 7 || getCurrentItem() == 8) {
            //We are at the last video
            ((TutorialPagerAdapter) getAdapter()).completionListener.tutorialDone();
            TutorialPage.currentPage = 0;
        } else if (getCurrentItem() < getAdapter().getCount() - 1) {
            TutorialPage.currentPage++;
            setCurrentItem(getCurrentItem() + 1, true);

            if (getCurrentItem() < getAdapter().getCount())
                subscribeToPage();
        } else {
            ((TutorialPagerAdapter) getAdapter()).completionListener.tutorialDone();
        }
    }

    public void subscribeToPage() {
        subscriptionDisposable = new CompositeDisposable();
        // The current page must be a TutorialPage. The subscribe consumers are empty because the
        // work happens in doOnSuccess, and errors are only logged.
        subscriptionDisposable.add(((TutorialPage) ((TutorialPagerAdapter) Objects.requireNonNull(getAdapter())).getCurrentPage())
                .getNextPageSignalRx()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(o -> handler.post(this::nextPage))
                .subscribe(o -> {
                }, this::onError));

        subscriptionDisposable.add(((TutorialPage) ((TutorialPagerAdapter) Objects.requireNonNull(getAdapter())).getCurrentPage())
                .cancelTutorialSignalRx()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(o -> handler.post(this::callCancellationDoneListener))
                .subscribe(o -> {
                }, this::onError));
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
        // String.valueOf turns a null message into the text "null".
        Log.e("Subscription Error", String.valueOf(e.getMessage()));
        e.printStackTrace();
    }

    public TutorialPage getCurrentPage() {
        return (TutorialPage) ((TutorialPagerAdapter) Objects.requireNonNull(getAdapter())).getCurrentPage();
    }

    private void callCancellationDoneListener() {
        // Unsubscribing first stops the page's next-page signal from firing after the cancel
        // listener has run.
        unsubscribeFromPage();
        ((TutorialPagerAdapter) Objects.requireNonNull(getAdapter())).cancellationListener.cancelTutorial();
    }

}
