package com.cyvotia.core;

import android.content.Context;

/**
 * Per-flavor start-up hook. This build's flavor ({@link BuildConfig#FLAVOR}, "no_init") has
 * nothing to start.
 */
class FlavorInitialization {

    /**
     * This does nothing for this flavor, and the context is not used.
     */
    static void flavorInitialization(Context context) {
    }
}
