/*
 * Dagger module that supplies the device chooser's view and presenter. The view is the instance
 * given to the constructor, and the presenter contract is bound to DeviceChooserPresenter, which
 * Dagger builds from its own injectable constructor.
 */
package com.miderex.pictar.screens.chooser.device.injection;

import com.miderex.pictar.screens.chooser.device.DeviceChooserContract;
import com.miderex.pictar.screens.chooser.device.DeviceChooserPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceChooserModule {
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
