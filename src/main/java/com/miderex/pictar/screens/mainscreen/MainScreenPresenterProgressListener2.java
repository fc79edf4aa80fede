package com.miderex.pictar.screens.mainscreen;

public final class MainScreenPresenterProgressListener2 implements MainScreenPresenter.OnProgressChangedListener {
    private final MainScreenPresenter presenter;

    public MainScreenPresenterProgressListener2(MainScreenPresenter mainScreenPresenter) {
        this.presenter = mainScreenPresenter;
    }

    @Override
    public final void onProgressChanged(int progress) {
        // Like listener 1, it forwards to a static accessor on MainScreenPresenter, but through a
        // different entry point.
        MainScreenPresenter._lambda$ScCL785STn4lnx5K_X4mt43ypBk(this.presenter, progress);
    }
}
