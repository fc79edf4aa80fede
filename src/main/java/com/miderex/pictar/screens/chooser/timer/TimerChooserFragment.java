/*
 * Screen for picking a capture timer from five image buttons. In onCreate it builds a
 * TimerChooserModule around itself and injects the event bus and presenter; in onCreateView it
 * inflates the layout and binds the buttons. A tap on an option goes to the presenter, which
 * stores the choice and calls back into resetImages, setSelectedImage and notifyExit. A tap on the
 * background layout exits directly. The fragment's own onBackPressed posts a FragmentExitEvent
 * before deferring to BasicFragment.
 */
package com.miderex.pictar.screens.chooser.timer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.chooser.timer.injection.TimerChooserModule;
import com.miderex.pictar.utils.FragmentExitEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TimerChooserFragment extends BasicFragment implements TimerChooserContract.View {

    @BindView(R.id.timer_off)
    ImageView timer_off;
    @BindView(R.id.timer_5)
    ImageView timer_5;
    @BindView(R.id.timer_10)
    ImageView timer_10;
    @BindView(R.id.timer_15)
    ImageView timer_15;
    @BindView(R.id.timer_3)
    ImageView timer_3;

    @Inject
    EventBus eventBus;
    @Inject
    TimerChooserContract.Presenter presenter;

    private Context context;
    private FragmentActivity activity;
    private View fragmentView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is unchecked, so the fragment can only attach to a FragmentActivity. notifyExit
        // later depends on this reference.
        this.activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onCreateView, so presenter and eventBus are set
        // before any button can be clicked.
        PictarApplication.getAppComponent().plus(new TimerChooserModule(this)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        fragmentView = inflater.inflate(R.layout.fragment_timer_chooser, container, false);
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        // Tells the presenter first, so it disposes its subscription before the fragment is torn
        // down and no further redraw callbacks reach this fragment.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @OnClick(R.id.layout)
    public void onExitClick() {
        notifyExit();
    }

    @Override
    public void notifyExit() {
        // Both the background tap and the presenter's delayed exit end here. They go through the
        // host activity's back press rather than removing the fragment directly.
        activity.onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // Posts an exit event labelled for the chooser screen on the injected bus, then returns
        // the base class's result unchanged.
        eventBus.post(new FragmentExitEvent("Chooser screen"));
        return super.onBackPressed();
    }

    @OnClick({R.id.timer_off, R.id.timer_3, R.id.timer_5, R.id.timer_10, R.id.timer_15})
    public void onItemSelected(View view) {
        presenter.setSelectedTimer(view);
    }

    @Override
    public void setSelectedImage() {
        // The stored mode picks one button to tint with the accent color. Modes map 1 to off, 2 to
        // three, 3 to five, 4 to ten and 5 to fifteen, the same mapping the presenter uses when
        // storing. Any other value, such as the 0 stored for an unknown id, tints nothing.
        switch (presenter.getSelectedTimer()) {
            case 1:
                timer_off.setColorFilter(getResources().getColor(R.color.new_color_accent));
                break;
            case 2:
                timer_3.setColorFilter(getResources().getColor(R.color.new_color_accent));
                break;
            case 3:
                timer_5.setColorFilter(getResources().getColor(R.color.new_color_accent));
                break;
            case 4:
                timer_10.setColorFilter(getResources().getColor(R.color.new_color_accent));
                break;
            case 5:
                timer_15.setColorFilter(getResources().getColor(R.color.new_color_accent));
                break;
        }
    }

    @Override
    public void resetImages() {
        // Clears the tint on all five buttons, so an earlier selection does not stay highlighted
        // when setSelectedImage tints the new one.
        timer_off.clearColorFilter();
        timer_3.clearColorFilter();
        timer_5.clearColorFilter();
        timer_10.clearColorFilter();
        timer_15.clearColorFilter();
    }
}
