package com.miderex.pictar.screens.mainscreen;

public final class MainScreenPresenterProgressListener2 implements MainScreenPresenter.OnProgressChangedListener {
    private final MainScreenPresenter presenter;

    public MainScreenPresenterProgressListener2(MainScreenPresenter mainScreenPresenter) {
        this.presenter = mainScreenPresenter;
    }

    @Override
    public final void onProgressChanged(int progress) {
        // Like listener 1, but as the focus bar's listener (this::respondToFocus).
        this.presenter.respondToFocus(progress);
    }
}
