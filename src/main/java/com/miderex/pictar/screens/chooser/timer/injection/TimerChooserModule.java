/*
 * Dagger module that gives the subcomponent the view it was built with and exposes the injected
 * TimerChooserPresenter under the contract's Presenter type.
 */
package com.miderex.pictar.screens.chooser.timer.injection;

import com.miderex.pictar.screens.chooser.timer.TimerChooserContract;
import com.miderex.pictar.screens.chooser.timer.TimerChooserPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class TimerChooserModule {
    /**
     * Kept for the module's lifetime, so every request for the View returns this same object.
     */
    private final TimerChooserContract.View view;

    public TimerChooserModule(TimerChooserContract.View view) {
        this.view = view;
    }

    @Provides()
    public TimerChooserContract.View providesTempMainView() {
        return view;
    }

    @Provides()
    public TimerChooserContract.Presenter provideTempMainPresenter(TimerChooserPresenter presenter) {
        return presenter;
    }
}
