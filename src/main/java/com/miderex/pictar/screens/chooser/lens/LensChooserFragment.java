/*
 * Shows the lens chooser. On create it builds a LensChooserModule around itself and injects the
 * presenter and event bus. On view creation it binds the layout and asks the presenter to
 * highlight the stored lens. Taps on a lens icon or label go to the presenter, which either exits
 * or opens the activation screen for that lens. Exits go through the host activity's back
 * handling, and this fragment's onBackPressed, when called, posts a FragmentExitEvent before
 * deferring to the base class.
 */
package com.miderex.pictar.screens.chooser.lens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miderex.pictar.MainActivity;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.application.event.AddFragmentEvent;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.chooser.activationscreen.ActivationScreenFragment;
import com.miderex.pictar.screens.chooser.lens.injection.LensChooserModule;
import com.miderex.pictar.utils.FragmentExitEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LensChooserFragment extends BasicFragment implements LensChooserContract.View {

    @BindView(R.id.iv_wide_angle)
    ImageView ivWideAngle;
    @BindView(R.id.iv_telephoto)
    ImageView ivTelephoto;
    @BindView(R.id.iv_wide_macro)
    ImageView ivWideMacro;
    @BindView(R.id.iv_off)
    ImageView ivOff;
    @Inject
    LensChooserContract.Presenter presenter;
    @Inject
    EventBus eventBus;
    @BindView(R.id.tv_wide_lens)
    TextView tvWideLens;
    @BindView(R.id.tv_telephoto)
    TextView tvTelephoto;
    @BindView(R.id.tv_macro)
    TextView tvMacro;
    @BindView(R.id.tv_lens_off)
    TextView tvoff;

    private View fragmentView;
    private Context context;
    private MainActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the host must be a MainActivity, otherwise attaching fails with a
        // ClassCastException.
        activity = ((MainActivity) context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must happen before onCreateView, because presenter.attach there needs the injected
        // presenter.
        PictarApplication.getAppComponent().plus(new LensChooserModule(this)).inject(this);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        context = getContext();
        fragmentView = inflater.inflate(R.layout.fragment_lens_chooser, container, false);
        // Binding fills the image and text fields before attach, because attach leads to
        // setSelectedImage, which uses them.
        ButterKnife.bind(this, fragmentView);

        presenter.attach();

        return fragmentView;
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void openActivationFragment(String lens) {
        // Closes this chooser, then asks the activity to add the activation screen built for the
        // lens key the presenter passed in.
        notifyExit();
        AddFragmentEvent addFragmentEvent = new AddFragmentEvent(ActivationScreenFragment.newInstance(lens), false, true);
        activity.addFragment(addFragmentEvent);
    }

    /**
     * Icons and their labels share one handler; the presenter tells them apart by view id.
     */
    @OnClick({R.id.iv_wide_angle, R.id.iv_telephoto, R.id.iv_wide_macro, R.id.iv_off, R.id.tv_wide_lens, R.id.tv_telephoto, R.id.tv_macro, R.id.tv_lens_off})
    public void onItemSelected(android.view.View view) {
        presenter.onSelectItem(view);
    }

    /**
     * Closes the chooser without changing the stored lens.
     */
    @OnClick(R.id.layout)
    public void onExitClick() {
        notifyExit();
    }

    @Override
    public void notifyExit() {
        // Leaves through the activity's back handling instead of removing the fragment directly.
        activity.onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // The exit event is posted on the injected bus before the base class decides the return
        // value.
        eventBus.post(new FragmentExitEvent("Chooser screen"));
        return super.onBackPressed();
    }

    @Override
    public void setSelectedImage(int selectedLens) {
        // Only marks one item and never clears the others. For example, code 2 selects the
        // telephoto icon and gives its label the accent colour, while a code outside 0 to 3
        // changes nothing.
        switch (selectedLens) {
            case 1:
                ivWideAngle.setSelected(true);
                tvWideLens.setTextColor(getResources().getColor(R.color.new_color_accent));
                break;
            case 2:
                ivTelephoto.setSelected(true);
                tvTelephoto.setTextColor(getResources().getColor(R.color.new_color_accent));

                break;
            case 3:
                ivWideMacro.setSelected(true);
                tvMacro.setTextColor(getResources().getColor(R.color.new_color_accent));
                break;
            case 0:
                ivOff.setSelected(true);
                tvoff.setTextColor(getResources().getColor(R.color.new_color_accent));

        }

    }
}
