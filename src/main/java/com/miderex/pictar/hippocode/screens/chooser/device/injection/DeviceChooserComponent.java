/*
 * Declares a Dagger subcomponent, built from DeviceChooserModule, that fills a
 * DeviceChooserFragment's injected fields.
 */
package com.miderex.pictar.hippoCode.screens.chooser.device.injection;

import com.miderex.pictar.hippoCode.screens.chooser.device.DeviceChooserFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {DeviceChooserModule.class})
public interface DeviceChooserComponent {

    void inject(DeviceChooserFragment fragment);

}
