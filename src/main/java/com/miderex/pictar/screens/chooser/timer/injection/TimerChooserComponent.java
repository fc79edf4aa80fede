/*
 * Declares a Dagger subcomponent, built from TimerChooserModule, that fills the injectable fields
 * of a TimerChooserFragment.
 */
package com.miderex.pictar.screens.chooser.timer.injection;

import com.miderex.pictar.screens.chooser.timer.TimerChooserFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {
        TimerChooserModule.class
})
public interface TimerChooserComponent {
    void inject(TimerChooserFragment addBookFragment);
}
