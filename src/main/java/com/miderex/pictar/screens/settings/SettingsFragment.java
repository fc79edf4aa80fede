/*
 * Fragment that renders the settings screen for SettingsContract.Presenter. onCreate injects it
 * and registers it on EventBus; onCreateView binds the widgets, builds the side scroll, property
 * grid and sound bar, then calls presenter.attach. Tab clicks go to the presenter, which calls
 * back a display method to show a property grid, the button-allocation controls or the side
 * scroll. The property stored by setProperties is shared state: user side-scroll moves and
 * sound-bar changes send it to the presenter with the new value. Allocation-closed and reset
 * events arrive through EventBus until onDestroy unregisters the fragment.
 */
package com.miderex.pictar.screens.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.ViewCollections;

import com.miderex.pictar.MainActivity;
import com.miderex.pictar.R;
import com.miderex.pictar.TutorialActivity;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.application.event.AddFragmentEvent;
import com.miderex.pictar.events.ResetSettingsEvent;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.buttonallocation.ButtonAllocationFragment;
import com.miderex.pictar.screens.intro.external_light.ExternalLightTutorialActivity;
import com.miderex.pictar.screens.intro.lens.LensTutorialActivity;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialActivity;
import com.miderex.pictar.screens.settings.allocation.AllocationClosedEvent;
import com.miderex.pictar.screens.settings.dialogs.ResetPictarCaseDialog;
import com.miderex.pictar.screens.settings.dialogs.ResetSettingsDialog;
import com.miderex.pictar.screens.settings.dialogs.UserGuideLanguageChooserDialog;
import com.miderex.pictar.screens.settings.injection.SettingsModule;
import com.miderex.pictar.screens.settings.properties.PropertiesAdapter;
import com.miderex.pictar.screens.settings.properties.SettingProperties;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollAdapter;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollViewHolder;
import com.miderex.pictar.sidescroll.ScrollListener;
import com.miderex.pictar.sidescroll.SideScrollImpl;
import com.miderex.pictar.sidescroll.SideScrollLayoutManager;
import com.miderex.pictar.utils.FragmentExitEvent;
import com.miderex.pictar.utils.MyLog;
import com.miderex.pictar.view.VerticalTextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class SettingsFragment extends BasicFragment implements SettingsContract.View {
    private static final String TAG = "SettingsFragment";

    private Context context;
    private View fragmentView;
    @BindView(R.id.new_side_scroll_settings)
    RecyclerView sideScroll;
    @BindViews({R.id.new_question, R.id.new_edit_camera_buttons, R.id.new_camera, R.id.new_setting, R.id.new_exit, R.id.new_profile})
    List<View> settingsMainOptions;
    @BindView(R.id.new_question)
    ImageView questionButton;
    @BindView(R.id.new_edit_camera_buttons)
    ImageView allocationsButton;
    @BindView(R.id.new_camera)
    ImageView modesButton;
    @BindView(R.id.new_setting)
    ImageView settingsButton;
    @BindView(R.id.new_profile)
    ImageView profileButton;
    @BindView(R.id.new_front_buttons)
    Button frontButtons;
    @BindView(R.id.new_wb_title)
    TextView wbTitle;
    @BindView(R.id.new_edit_camera_buttons_txt)
    TextView changeButtonsText;
    @BindView(R.id.new_settings_properties)
    RecyclerView properties;
    @BindView(R.id.new_available_soon_toast_text_view)
    View availableSoonToastTextView;
    @BindView(R.id.new_side_scroll_line)
    View line;
    @BindView(R.id.focus_sound_bar)
    SeekBar focusSoundBar;
    @BindView(R.id.new_camera_stand)
    ImageView cameraStandImv;

    private SettingsSideScrollAdapter adapter;
    private ScrollListener sideScrollListener;
    // True until the side scroll reports its first scroll event. While true, setItems schedules
    // the delayed reveal, and displaySideScroll leaves the line and side-scroll visibility to that
    // reveal.
    private boolean initialSetup = true;

    // Side-scroll position kept across setItems calls; null means use the position the presenter
    // passes. It is set on each user scroll and cleared when a property is clicked.
    @Nullable
    private Integer currentSideScrollPosition = null;

    @Inject
    SettingsContract.Presenter presenter;

    private SideScrollImpl<SettingsSideScrollItem, SettingsSideScrollViewHolder, SettingsSideScrollAdapter> sideScrollImpl;
    // Clearing the remembered position before forwarding makes the next setItems start the newly
    // chosen property at the presenter's position, not at the previous property's scroll index.
    private PropertiesAdapter propertyAdapter = new PropertiesAdapter(new PropertiesAdapter.OnSettingClickListener() {
        @Override
        public void onPropertyClicked(@NotNull SettingProperties property) {
            currentSideScrollPosition = null;
            presenter.handlePropertySelection(property);
        }
    });

    // Property last passed to setProperties, sent to the presenter with each user side-scroll move
    // and each sound-bar change; the display methods for the tabs reset it to null.
    private SettingProperties selectedProperty;
    private FragmentActivity activity;

    @Inject
    EventBus eventBus;

    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public SettingsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity; notifyExit, the reset-case dialog
        // and the tutorial launches use this reference.
        this.activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the eventBus used just below is an injected field.
        PictarApplication.getAppComponent().plus(new SettingsModule(this)).inject(this);
        // Guard against double registration, which EventBus rejects with an exception.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        fragmentView = inflater.inflate(R.layout.fragment_new_settings, container, false);
        // Widgets must be bound before the init steps. attach runs last, so any display callback
        // the presenter makes finds the adapters, the scroll listener and the sound bar already
        // set up.
        ButterKnife.bind(this, fragmentView);
        initSideScroll();
        initProperties();
        initFocusSoundBar();
        presenter.attach();

        return fragmentView;
    }

    @Override
    public void notifyExit() {
        activity.onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // Tells EventBus subscribers that the settings screen is closing before the default back
        // handling runs.
        eventBus.post(new FragmentExitEvent("Settings"));
        return super.onBackPressed();
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Subscribe
    public void allocationClosed(AllocationClosedEvent event) {
        // Fires when the button-allocation screen closes: it undoes what onButtonAllocationClicked
        // hid and reselects the allocations tab through the presenter.
        exitFromFrontClick();
    }


    @OnClick(R.id.new_exit)
    public void onExitClick() {
        notifyExit();
    }

    protected void exitFromFrontClick() {
        showButtonsControlScreen(View.VISIBLE);
        // The setter ignores the index and the value argument and makes every main option button
        // visible again.
        ViewCollections.set(settingsMainOptions, (view, index, value) -> view.setVisibility(View.VISIBLE), true);
        onAllocationsClick();
    }

    @OnClick(R.id.new_question)
    public void onQuestionClick() {
        presenter.onQuestionClick();
    }

    @OnClick(R.id.new_edit_camera_buttons)
    public void onAllocationsClick() {
        presenter.onAllocationsClick();
    }

    @OnClick(R.id.new_camera)
    public void onCameraClick() {
        presenter.onModesClick();
    }

    @OnClick(R.id.new_setting)
    public void onSettingClick() {
        presenter.onSettingClick();
    }


    @OnClick(R.id.new_front_buttons)
    public void onButtonAllocationClicked() {
        // Hides the allocation controls and all main option buttons while ButtonAllocationFragment
        // is shown; the cast requires the host activity to be MainActivity.
        showButtonsControlScreen(View.GONE);
        ViewCollections.set(settingsMainOptions, (view, index, value) -> view.setVisibility(View.GONE), true);
        ((MainActivity) getCurrentActivity()).addFragment(new AddFragmentEvent(ButtonAllocationFragment.Companion.newInstance(), false, true));
    }

    @OnClick(R.id.new_profile)
    public void onProfileClick() {
        presenter.onProfileClick();
    }

    @Override
    public void showAllocationsButton() {

        // The allocations tab button is visible only when the stored profile is 0.
        allocationsButton.setVisibility(presenter.getPrefs().getProfile() == 0 ? View.VISIBLE : View.GONE);
    }

    protected void deselectButtons() {
        questionButton.setSelected(false);
        allocationsButton.setSelected(false);
        modesButton.setSelected(false);
        settingsButton.setSelected(false);
        profileButton.setSelected(false);
    }

    private void showButtonsControlScreen(int state) {
        changeButtonsText.setVisibility(state);
        frontButtons.setVisibility(state);
    }

    private void initProperties() {
        // The property grid lays items out in four columns.
        properties.setLayoutManager(new GridLayoutManager(getContext(),4));
        properties.setAdapter(propertyAdapter);
    }

    @Override
    public void displayQuestionProperties(List<SettingProperties> properties) {
        // The question, profile and settings tabs follow the same order: new grid content with no
        // selected property, grid shown, allocation controls hidden, only this tab button
        // selected, and the side scroll hidden with its listener detached.
        setProperties(properties, null);
        this.properties.setVisibility(View.VISIBLE);
        showButtonsControlScreen(View.GONE);
        deselectButtons();
        questionButton.setSelected(true);
        displaySideScroll(false);
    }

    @Override
    public void displayProfileProperties(List<SettingProperties> properties) {
        setProperties(properties, null);
        this.properties.setVisibility(View.VISIBLE);
        showButtonsControlScreen(View.GONE);
        deselectButtons();
        profileButton.setSelected(true);
        displaySideScroll(false);
    }

    @Override
    public void startProTutorialActivity() {
        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=StpyfzVdMCA&list=PL3fPHw4FKGQlHfgIdRh4qtwOF_9mpQ6pK"));
        activity.startActivity(i);
    }

    @Override
    public void initUserGuideButtons(UserGuideLanguageChooserDialog dialog) {
        // Cancel dismisses the dialog, and each language button opens its own page through an
        // ACTION_VIEW intent started from the fragment's context.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        ((VerticalTextView) dialog.findViewById(R.id.btn_english))
                .setOnClickListener(view -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://userguide.example/home")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        ((VerticalTextView) dialog.findViewById(R.id.btn_japanese))
                .setOnClickListener(view -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://manual.example/guide/")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }

    @Override
    public void initWorkshopButtons(UserGuideLanguageChooserDialog dialog) {
        // Same wiring as initUserGuideButtons, with a different page behind each language button.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        ((VerticalTextView) dialog.findViewById(R.id.btn_english))
                .setOnClickListener(view -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://vimeo.com/album/4597869")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        ((VerticalTextView) dialog.findViewById(R.id.btn_japanese))
                .setOnClickListener(view -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://vimeo.com/album/5011544" )).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }

    @Override
    public void setUserGuideWindow(UserGuideLanguageChooserDialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the dialog's own layout visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void setProperties(List<SettingProperties> properties, SettingProperties selectedProperty) {
        // The selected property is stored before the list is submitted, so later scroll and
        // sound-bar callbacks carry it. displayAllocationsProperties passes null for both.
        this.selectedProperty = selectedProperty;
        propertyAdapter.submitList(properties);
    }

    private void initSideScroll() {
        // Side scroll, line and grid start invisible; the timer in setItems makes them visible
        // once the first selection has been applied.
        sideScroll.setVisibility(View.INVISIBLE);
        line.setVisibility(View.INVISIBLE);
        properties.setVisibility(View.INVISIBLE);

        sideScrollImpl = new SideScrollImpl<>();
        adapter = new SettingsSideScrollAdapter();
        sideScrollImpl.init(sideScroll, adapter, new SideScrollLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        sideScrollListener = new ScrollListener() {
            @Override
            public void onScroll(int item, boolean fromUser) {
                MyLog.debugLog(TAG, "initialPosition: onScroll: " + item);
                // Only a scroll by the user reaches the presenter. Any pending reveal timer is
                // dropped first so it cannot move the selection again.
                if (fromUser) {
                    currentSideScrollPosition = item;
                    clearCompositeDisposable();
                    presenter.handleSideScrollSelection(item, true, selectedProperty);
                }
                // Any scroll event, by the user or not, ends the initial phase.
                initialSetup = false;
            }
        };
        // The listener is attached here, and displaySideScroll attaches or detaches it again on
        // each tab change.
        assignListenerToSideScroll();
    }

    private void assignListenerToSideScroll() {
        sideScrollImpl.setOnScrollListener(sideScrollListener);
    }

    @Override
    public void setItems(List<SettingsSideScrollItem> items, int position) {
        // A remembered user position wins over the presenter's. If the user scrolled to item 3 and
        // the presenter later sends position 0, the items are still placed at 3.
        displaySideScroll(true);
        if (currentSideScrollPosition == null) {
            currentSideScrollPosition = position;
        }
        sideScrollImpl.setItems(items, currentSideScrollPosition, (int) context.getResources().getDimension(R.dimen.side_scroll_margin));
        // Only during initial setup: 400 ms after the items are set, the position is selected on
        // the main thread, and 200 ms later the side scroll, line and grid are revealed. Clearing
        // first stops repeated setItems calls from stacking timers.
        if (initialSetup) {
            clearCompositeDisposable();
            addDisposable(Flowable.timer(400, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> sideScrollImpl.setSelected(currentSideScrollPosition))
                    .delay(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> {
                        sideScroll.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        properties.setVisibility(View.VISIBLE);

                    })
                    .subscribe(aLong -> {
                    }, throwable -> {
                    }));
        }
    }



    @Override
    public void displayModes() {
        deselectButtons();
        modesButton.setSelected(true);
    }

    @Override
    public void displaySettingProperties(List<SettingProperties> properties) {
        setProperties(properties, null);
        this.properties.setVisibility(View.VISIBLE);
        showButtonsControlScreen(View.GONE);
        deselectButtons();
        settingsButton.setSelected(true);
        displaySideScroll(false);
    }

    // Unlike the other tabs, this one hides the grid and shows the allocation controls instead.
    @Override
    public void displayAllocationsProperties() {
        setProperties(null, null);
        properties.setVisibility(View.GONE);
        showButtonsControlScreen(View.VISIBLE);
        deselectButtons();
        allocationsButton.setSelected(true);
        displaySideScroll(false);
    }

    protected void displaySideScroll(boolean enable) {
        int state = enable ? View.VISIBLE : View.GONE;
        // During initial setup, visibility is left to the reveal timer so the side scroll does not
        // appear before its position is selected. The listener is still attached or detached, so
        // scroll events reach the presenter only while the side scroll is enabled.
        if (!initialSetup) {
            line.setVisibility(state);
            sideScroll.setVisibility(state);
        }
        if (enable) {
            assignListenerToSideScroll();
        } else {
            sideScrollImpl.setOnScrollListener(null);
        }
    }

    @Override
    public void resetAction() {
        ResetSettingsDialog dialog = new ResetSettingsDialog(getCurrentActivity());
        // requireNonNull fails at once if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(getResetColor());
        dialog.show();
    }

    @Override
    public ColorDrawable getResetColor() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Subscribe
    public void resetSettings(ResetSettingsEvent event) {
        // On a reset event, the presenter resets the settings first, then the reset-case dialog
        // follows.
        presenter.resetSettings();
        openResetCaseDialog();
    }


    private void openResetCaseDialog() {
        ResetPictarCaseDialog dialog = new ResetPictarCaseDialog(activity);
        // The dialog is shown only when it has a window, and it cannot be dismissed by back or by
        // touching outside it.
        if (dialog.getWindow() != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void displaySoundBar(boolean enable) {
        // Showing the sound bar hides the side scroll and detaches its listener; hiding the bar
        // leaves the side scroll as it is.
        if (enable) {
            displaySideScroll(false);
        }
        focusSoundBar.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    // Called from onCreateView to set up the bar's maximum and listener.
    private void initFocusSoundBar() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The bar's range runs from 0 to the system stream's maximum volume index.
        focusSoundBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM));
        focusSoundBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so a change made through setSoundBarValue is also
                // forwarded with the current property.
                presenter.handleSoundBarChange(progress, selectedProperty);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void setSoundBarValue(Integer value) {
        // The Integer is unboxed here, so value must not be null.
        focusSoundBar.setProgress(value);
    }

    @Override
    public boolean isNotStreamSystemEnforcedCountry() {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = telephonyManager.getNetworkCountryIso();
        // Returns false when the network country code matches either listed code, compared without
        // regard to case.
        return !countryCodeValue.equalsIgnoreCase("jp") && !countryCodeValue.equalsIgnoreCase("kr");
    }

    @Override
    public void startTutorialActivity() {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vimeo.com/album/4632886/"));
        activity.startActivity(i);
    }

    @Override
    public void startPictarTutorialActivity() {
        Intent intent = new Intent(activity, TutorialActivity.class);
        // Each local tutorial gets the from_main_screen extra and CLEAR_TOP. If that activity is
        // already in the task, the activities above it are closed instead of a second copy being
        // stacked.
        intent.putExtra("from_main_screen", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void startSelfieTutorialActivity() {
        Intent intent = new Intent(activity, SelfieTutorialActivity.class);
        intent.putExtra("from_main_screen", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    @Override
    public void startLensTutorialActivity() {
        Intent intent = new Intent(activity, LensTutorialActivity.class);
        intent.putExtra("from_main_screen", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void startExternalLightTutorialActivity() {
        Intent intent = new Intent(activity, ExternalLightTutorialActivity.class);
        intent.putExtra("from_main_screen", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
