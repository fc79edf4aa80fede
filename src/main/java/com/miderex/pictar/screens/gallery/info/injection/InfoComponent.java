/*
 * Dagger subcomponent that fills an InfoFragment's injected fields from InfoModule's bindings.
 */
package com.miderex.pictar.screens.gallery.info.injection;

import com.miderex.pictar.screens.gallery.info.InfoFragment;

import dagger.Subcomponent;

@Subcomponent(modules = InfoModule.class)
public interface InfoComponent {

    void inject(InfoFragment fragment);

}
