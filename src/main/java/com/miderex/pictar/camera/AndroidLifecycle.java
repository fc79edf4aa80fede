/*
 * Lifecycle callbacks a presenter can have forwarded from an Android activity, adding start,
 * resume, pause, stop, state saving and activity results to PresenterShortLifecycle.
 */
package com.miderex.pictar.camera;

import android.content.Intent;
import android.os.Bundle;

public interface AndroidLifecycle extends  PresenterShortLifecycle{
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
