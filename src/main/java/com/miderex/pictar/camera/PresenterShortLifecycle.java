package com.miderex.pictar.camera;

import android.os.Bundle;

/**
 * The creation and destruction hooks every lifecycle-aware presenter or controller receives.
 */
public interface PresenterShortLifecycle {
    /**
     * Mirrors the host's own onCreate, with the same saved-state bundle.
     */
    void onCreate(Bundle savedInstanceState);

    void onDestroy();
}
