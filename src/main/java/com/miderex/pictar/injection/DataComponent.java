/*
 * Singleton-scoped Dagger component over DataModule alone, exposing no entry points.
 */
package com.miderex.pictar.injection;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {
        DataModule.class
})
@Singleton
public interface DataComponent {
}
