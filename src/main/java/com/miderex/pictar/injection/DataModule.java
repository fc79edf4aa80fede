/*
 * Binds data-layer types for injection. Retrofit, Gson and RemoteData are constructed here, while
 * LocalData and the repository interface are mapped onto instances the graph supplies. Every
 * method is @Singleton, so each value is made once per component.
 */
package com.miderex.pictar.injection;

import com.google.gson.Gson;
import com.miderex.pictar.application.BaseContract;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.repository.Preferences;
import com.miderex.pictar.repository.RemoteData;
import com.miderex.pictar.repository.RepositoryImpl;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Data Module that has the logic for getting resources from local or remote repositories
 */

@dagger.Module
public class DataModule {

    @Provides
    @Singleton
    public RemoteData provideRemoteData() {
        return new RemoteData();
    }

    @Provides
    @Singleton
    /* package */ Retrofit provideRetrofit(Gson gson, OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .client(httpClient)
                .build();
    }

    @Provides
    @Singleton
    /* package */ Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public LocalData provideLocalData(Preferences preferences) {
        // Returns the same Preferences object it receives, so LocalData consumers and Preferences
        // consumers share one instance.
        return preferences;
    }

    @Provides
    @Singleton
    public BaseContract.Repository provideMainRepository(RepositoryImpl repository) {
        // The repository interface resolves to whatever RepositoryImpl the graph builds.
        return repository;
    }
}
