package com.miderex.pictar.screens.basic;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen fragment: the shared event bus, the subscriptions held for the fragment's
 * life, and a back-press hook the hosting activity asks first.
 */
public class BasicFragment extends Fragment {

    @Inject
    protected EventBus eventBus;

    /**
     * Set by subclasses once their presenter is attached, so it is attached once per instance.
     */
    protected boolean isAttached;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void clearCompositeDisposable() {
        // clear disposes every held subscription but keeps accepting new ones, unlike dispose.
        compositeDisposable.clear();
    }

    /**
     * Returns true when the fragment handled the press itself; false lets the activity close it.
     */
    public boolean onBackPressed() {
        // The default leaves every Back press to the activity.
        return false;
    }

    @Override
    public void onDestroy() {
        // Ends every subscription still added to this fragment before the fragment goes away.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
