package com.miderex.pictar.screens.mainscreen;

public final class MainScreenPresenterProgressListener1 implements MainScreenPresenter.OnProgressChangedListener {
    private final MainScreenPresenter presenter;

    public MainScreenPresenterProgressListener1(MainScreenPresenter mainScreenPresenter) {
        this.presenter = mainScreenPresenter;
    }

    @Override
    public final void onProgressChanged(int progress) {
        // This forwards progress changes to a static accessor on MainScreenPresenter, passing the
        // presenter captured at construction.
        MainScreenPresenter._lambda$JJ0fvvZhiY5bW47Vz7cIk_Wv7oA(this.presenter, progress);
    }
}
