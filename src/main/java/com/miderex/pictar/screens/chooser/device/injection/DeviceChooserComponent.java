/*
 * Declares a Dagger subcomponent that uses DeviceChooserModule's bindings to fill the @Inject
 * fields of a DeviceChooserFragment.
 */
package com.miderex.pictar.screens.chooser.device.injection;

import com.miderex.pictar.screens.chooser.device.DeviceChooserFragment;

import dagger.Subcomponent;

@Subcomponent(modules = DeviceChooserModule.class)
public interface DeviceChooserComponent {
    void inject(DeviceChooserFragment fragment);
}
