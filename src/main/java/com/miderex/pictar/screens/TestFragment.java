/*
 * Shows a screen whose close button shuts the camera through an injected CameraActionsManager.
 * onCreate fills the injected fields from the application component. onCreateView then inflates
 * fragment_test and binds the click handler with ButterKnife, so the manager is already set when a
 * click can arrive.
 */
package com.miderex.pictar.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miderex.pictar.R;
import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.screens.basic.BasicFragment;

import javax.inject.Inject;

public class TestFragment extends BasicFragment {

    @Inject
    CameraActionsManager actionsManager;

    public static TestFragment newInstance() {
        return new TestFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate and before any view exists; onCameraCloseClick
        // dereferences actionsManager, so moving this later risks a null field on click.
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_test, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    // Lowers the window brightness to nearly off
    private void dimTheScreen() {
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        // screenBrightness is a fraction from 0 to 1, and the change only takes effect once
        // setAttributes below hands the params back to the window.
        layoutParams.screenBrightness = 0.001f;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    @OnClick(R.id.close_camera_button)
    public void onCameraCloseClick() {
        actionsManager.closeCamera();
    }
}
