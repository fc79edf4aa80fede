/*
 * Adapts a MainScreenPresenter to the progress listener interface, passing each zoom speed bar
 * value to respondToZoomSpeed unchanged. It holds no state except the presenter.
 */
package com.miderex.pictar.screens.mainscreen;

public final class ZoomSpeedBarProgressListener implements MainScreenPresenter.OnProgressChangedListener {
    private final MainScreenPresenter presenter;

    public ZoomSpeedBarProgressListener(MainScreenPresenter mainScreenPresenter) {
        this.presenter = mainScreenPresenter;
    }

    @Override
    public final void onProgressChanged(int progress) {
        // Forwards progress changes to the presenter captured at construction, as the zoom speed
        // bar's listener (this::respondToZoomSpeed).
        this.presenter.respondToZoomSpeed(progress);
    }
}
