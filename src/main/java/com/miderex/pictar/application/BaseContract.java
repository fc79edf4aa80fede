/*
 * Declares a Dagger module interface holding an empty nested Repository interface.
 */
package com.miderex.pictar.application;

import dagger.Module;

@Module
public interface BaseContract {
    interface Repository {

    }
}
