/*
 * Hosts fragments under test: it inflates test_activity and lets a caller attach a fragment on the
 * UI thread.
 */
package com.miderex.pictar.utils.test;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.miderex.pictar.R;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
    }

    public void navigateToTestedFragment(Fragment fragment) {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise. The fragment is added without a container under the tag
        // CameraPreviewFragment. commitAllowingStateLoss lets the commit go through after state is
        // saved, and executePendingTransactions carries out the add immediately.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .add(fragment, "CameraPreviewFragment").commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
        });

    }
}
