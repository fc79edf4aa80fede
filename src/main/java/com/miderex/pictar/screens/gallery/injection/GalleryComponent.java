/*
 * Dagger subcomponent that fills a GalleryFragment's injected fields from GalleryModule's
 * bindings.
 */
package com.miderex.pictar.screens.gallery.injection;

import com.miderex.pictar.screens.gallery.GalleryFragment;

import dagger.Subcomponent;

@Subcomponent(modules = GalleryModule.class)
public interface GalleryComponent {
    void inject(GalleryFragment tempMainFragment);
}
