/*
 * Supplies the device chooser's bindings: the View handed to the constructor, and the Presenter
 * interface bound to whatever DeviceChooserPresenter Dagger injects.
 */
package com.miderex.pictar.hippoCode.screens.chooser.device.injection;

import com.miderex.pictar.hippoCode.screens.chooser.device.DeviceChooserContract;
import com.miderex.pictar.hippoCode.screens.chooser.device.DeviceChooserPresenter;

import dagger.Provides;

@dagger.Module
public class DeviceChooserModule {

    /**
     * Held for the module's lifetime, so every request for the View returns this same object.
     */
    private final DeviceChooserContract.View view;

    public DeviceChooserModule(DeviceChooserContract.View view) {
        this.view = view;
    }

    @Provides
    public DeviceChooserContract.View providesTempMainView() {
        return view;
    }

    @Provides
    public DeviceChooserContract.Presenter provideTempMainPresenter(DeviceChooserPresenter presenter) {
        return presenter;
    }
}
