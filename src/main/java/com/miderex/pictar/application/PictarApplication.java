/*
 * Application entry point that builds the Dagger object graph once per process and exposes it
 * through a static getter. It then sets up crash reporting, analytics event logging, a default
 * font and the audio converter library. Views and settings objects in this document call
 * getAppComponent() from their constructors to inject themselves, so onCreate must run before any
 * of them is created.
 */
package com.miderex.pictar.application;

import android.app.Application;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.ILoadCallback;

import com.cyvotia.analytics.EventLogProvider;
import com.cyvotia.core.Copilot;
import com.crashlytics.android.Crashlytics;
import com.miderex.pictar.FirebaseAnalyticsEventLogProvider;
import com.miderex.pictar.R;
import com.miderex.pictar.injection.AppComponent;
import com.miderex.pictar.injection.AppModule;
import com.miderex.pictar.injection.DaggerAppComponent;
import com.miderex.pictar.injection.PictarModule;
import com.miderex.pictar.repository.Preferences;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class PictarApplication extends Application {

    private static AppComponent appComponent;

    Preferences prefs;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built before anything else so the static getter is ready for injection; until this
        // assignment runs, getAppComponent() returns null.
        appComponent = initDagger();
        prefs = new Preferences(this);

        Fabric.with(this, new Crashlytics());
        List<EventLogProvider> eventLogProviderList = new ArrayList<>();

        eventLogProviderList.add(new FirebaseAnalyticsEventLogProvider(this));
        eventLogProviderList.add(new FirebaseAnalyticsEventLogProvider(getApplicationContext()));

        Copilot.setup(this, eventLogProviderList);

        // Clears the saved login flag on every process start, so a logged-in state never survives
        // an app restart.
        prefs.setIsLogin(false);

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Reef.otf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        // Both callbacks are empty, so neither a failed nor a successful load of the converter is
        // reported anywhere.
        AndroidAudioConverter.load(this, new ILoadCallback() {

            @Override
            public void onFailure(Exception error) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    private AppComponent initDagger() {
        // AppModule receives this application instance, so bindings in that module can reach the
        // application context.
        return DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .pictarModule(new PictarModule())
                .build();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
