package com.miderex.pictar.injection;

import android.content.Context;
import android.os.Looper;

import com.miderex.pictar.application.Logger;
import com.miderex.pictar.application.PictarApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies what only the running application can give: its context, the main looper and the
 * logger.
 */
@Module
public class AppModule {

    private final PictarApplication application;

    public AppModule(PictarApplication application) {
        this.application = application;
    }

    /**
     * The application is the context handed out, so singletons that hold it do not keep an
     * activity alive.
     */
    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    Looper provideMainLooper() {
        return application.getMainLooper();
    }

    @Provides
    @Singleton
    Logger provideLogger() {
        // @Singleton makes this one logger per component rather than one per request.
        return new Logger();
    }
}
