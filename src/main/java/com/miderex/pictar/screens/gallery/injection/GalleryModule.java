/*
 * Keeps the gallery view given to its constructor and provides it, together with the injected
 * GalleryPresenter, as the gallery contract's View and UserActionsListener bindings.
 */
package com.miderex.pictar.screens.gallery.injection;

import com.miderex.pictar.screens.gallery.GalleryContract;
import com.miderex.pictar.screens.gallery.GalleryPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class GalleryModule {
    private final GalleryContract.View mView;

    public GalleryModule(GalleryContract.View view){
        this.mView = view;
    }

    @Provides
    public GalleryContract.View providesTempMainView(){
        return mView;
    }

    @Provides
    public GalleryContract.UserActionsListener provideTempMainPresenter(GalleryPresenter presenter) {
        return presenter;
    }
}
