/*
 * Shows the tutorial's last page from tutorial_screen_page9. Its continue button posts
 * FinishedTutorialEvent on the bus, and whichever activity subscribes to that event decides where
 * to go next.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.events.FinishedTutorialEvent;
import com.miderex.pictar.screens.basic.BasicFragment;

/**
 * Summary page after the registration: its continue button ends the tutorial.
 */
public class TutorialPage9 extends BasicFragment {

    public static TutorialPage9 newInstance() {
        return new TutorialPage9();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tutorial_screen_page9, container, false);
        // Each tap posts a new event object.
        view.findViewById(R.id.tv_continue).setOnClickListener(v -> eventBus.post(new FinishedTutorialEvent()));
        return view;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true for every back press, as the e-mail page before it does.
        return true;
    }
}
