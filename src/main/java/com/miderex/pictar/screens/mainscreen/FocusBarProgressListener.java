/*
 * Adapts a MainScreenPresenter to the progress listener interface, passing each focus bar value to
 * respondToFocus unchanged.
 */
package com.miderex.pictar.screens.mainscreen;

public final class FocusBarProgressListener implements MainScreenPresenter.OnProgressChangedListener {
    private final MainScreenPresenter presenter;

    public FocusBarProgressListener(MainScreenPresenter mainScreenPresenter) {
        this.presenter = mainScreenPresenter;
    }

    @Override
    public final void onProgressChanged(int progress) {
        // Like ZoomSpeedBarProgressListener, but as the focus bar's listener (this::respondToFocus).
        this.presenter.respondToFocus(progress);
    }
}
