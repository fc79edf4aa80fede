/*
 * Opens settings over a camera screen started by CameraScreenHost and checks that choices made
 * through the settings presenter are stored and reflected on the screen or in the intents it
 * starts. Overlay switches, grid, help links, tutorials and profiles are driven by calling the
 * presenter directly with rows looked up from the properties grid. That grid's list is applied
 * asynchronously, so each lookup polls the adapter, idling the main looper between tries, until
 * rows with the expected names appear.
 */
package com.miderex.pictar.screens.settings;

import static com.miderex.pictar.CameraScreenHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.miderex.pictar.CameraScreenHost;
import com.miderex.pictar.MainActivity;
import com.miderex.pictar.R;
import com.miderex.pictar.TutorialActivity;
import com.miderex.pictar.actions.buttons.ChangeModeButtonAction;
import com.miderex.pictar.model.MenuSelection;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.intro.external_light.ExternalLightTutorialActivity;
import com.miderex.pictar.screens.intro.lens.LensTutorialActivity;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialActivity;
import com.miderex.pictar.screens.mainscreen.MainScreenFragment;
import com.miderex.pictar.screens.settings.properties.PropertiesAdapter;
import com.miderex.pictar.screens.settings.properties.SettingProperties;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings over the camera screen: the overlay switches of a mode, the help tab, the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabsTest {
    private MainActivity activity;
    private MainScreenFragment screen;
    private LocalData prefs;
    private SettingsFragment settings;

    @Before
    public void start() {
        activity = CameraScreenHost.start();
        screen = (MainScreenFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_screen_container);
        // The preferences behind the camera screen's presenter, read by every assertion.
        prefs = screen.presenter.getPrefs();
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void histogramHorizonAndFaceDetectionSwitchedInSettingsAreStoredAndShown() throws Exception {
        View histogram = activity.findViewById(R.id.histogram_view);
        // The horizon's drawn line is the indicator's first child; its visibility is what
        // switches.
        View horizonLine = ((ViewGroup) activity.findViewById(R.id.horizon_indicator)).getChildAt(0);
        View faces = activity.findViewById(R.id.face_indicator);
        // Position 0 stores mode 1 and shows the views, while position 1 stores mode 2 and hides
        // them; for example, position 1 gives modes [2, 2, 2] and visibilities [GONE, GONE, GONE].
        for (int position : new int[]{0, 1}) {
            // Settings reopen on each pass, since the back press below closes them.
            openSettings();
            for (int name : new int[]{R.string.histogram, R.string.horizon, R.string.face_detection}) {
                settings.presenter.handleSideScrollSelection(position, true, property(name));
                idle();
            }
            // The screen's views are checked after settings close, so they must be updated by
            // then.
            activity.onBackPressed();
            idle();
            int mode = position + 1, shown = position == 0 ? View.VISIBLE : View.GONE;
            assertEquals(Arrays.asList(mode, mode, mode), Arrays.asList(prefs.getCurrentHistogramMode(),
                    prefs.getCurrentHorizonMode(), prefs.getCurrentFaceDetectionMode()));
            assertEquals(Arrays.asList(shown, shown, shown),
                    Arrays.asList(histogram.getVisibility(), horizonLine.getVisibility(), faces.getVisibility()));
        }
    }

    @Test
    public void gridSwitchedInSettingsIsStoredAndShown() throws Exception {
        // Mode 2 is set before settings open, so the grid row is looked up in that mode's list.
        changeMode(2);
        View grid = activity.findViewById(R.id.grid);
        for (int position : new int[]{0, 1}) {
            openSettings();
            // No idle before the back press; the single idle after it is enough for the grid mode
            // to be stored and shown.
            settings.presenter.handleSideScrollSelection(position, true, property(R.string.grid));
            activity.onBackPressed();
            idle();
            assertEquals(position + 1, prefs.getCurrentGridMode());
            assertEquals(position == 0 ? View.VISIBLE : View.GONE, grid.getVisibility());
        }
    }

    @Test
    public void helpTabLinksOpenTheirPagesAndIntrosStartTheirTutorials() throws Exception {
        openSettings();
        // The help tab; its list counts as ready once its first row is the workshop row.
        activity.findViewById(R.id.new_question).performClick();
        idle();
        List<SettingProperties> help = properties(R.string.workshop);
        tap(help.get(0));
        // Row 0 first asks for a language, and only the choice starts the view intent; row 3 below
        // does the same.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_japanese).performClick();
        assertViews("https://vimeo.com/album/5011544");
        tap(help.get(1));
        assertViews("https://vimeo.com/album/4632886/");
        tap(help.get(2));
        // Row 2's link is matched only by a fragment of its data.
        assertTrue(nextStarted().getDataString().contains("StpyfzVdMCA"));
        tap(help.get(3));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_english).performClick();
        assertViews("http://userguide.example/home");

        // Cleared so that the assertion after row 4 shows the tap itself started the case check.
        prefs.setIsFancyFirstCheck(false);
        tap(help.get(4));
        Intent tutorial = nextStarted();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        // Row 4 starts the tutorial flagged as coming from the main screen and selects grip 2; row
        // 5 then selects grip 1.
        assertTrue(tutorial.getBooleanExtra("from_main_screen", false));
        assertEquals(2, prefs.getSelectedHardware());
        assertTrue(prefs.isFirstCheckCase());
        tap(help.get(5));
        assertEquals(TutorialActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, prefs.getSelectedHardware());
        Class<?>[] others = {SelfieTutorialActivity.class, LensTutorialActivity.class, ExternalLightTutorialActivity.class};
        // Rows 6 to 8 start the other three tutorials, in the order of the array.
        for (int i = 0; i < others.length; i++) {
            tap(help.get(6 + i));
            assertEquals(others[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void profileChosenIsStoredAndTheModeListFollowsIt() throws Exception {
        openSettings();
        activity.findViewById(R.id.new_profile).performClick();
        idle();
        // The profile tab, ready once its first row is the pro row; profile 0 starts selected.
        List<SettingProperties> profiles = properties(R.string.pro);
        assertTrue(profiles.get(0).isSelected());
        tap(profiles.get(2));
        // Profile 2 moves the current mode to 9 and leaves no mode menu open.
        assertEquals(2, prefs.getProfile());
        assertEquals(9, prefs.getCurrentMode());
        assertEquals(MenuSelection.MENU_NONE, screen.presenter.getModeStateMachine().getCurrentMenuSelection());
        // The list is fetched again after the tap, so the selection mark comes from the refreshed
        // rows.
        assertTrue(properties(R.string.pro).get(2).isSelected());

        activity.findViewById(R.id.new_camera).performClick();
        idle();
        List<Integer> offered = new ArrayList<>();
        // The camera tab's first row is the mode row; its side items' values are the modes now
        // offered.
        for (SettingsSideScrollItem item : properties(R.string.mode).get(0).getSideItems()) offered.add(item.getValue());
        assertEquals("the traveller's modes", Arrays.asList(9, 12, 13, 14, 16, 15, 17, 18, 21, 19, 20), offered);
    }

    private void openSettings() {
        activity.findViewById(R.id.settings).performClick();
        idle();
        // Taken anew on each opening, since the tests reopen settings after back presses.
        settings = (SettingsFragment) CameraScreenHost.top(activity);
    }

    private void changeMode(int mode) {
        // The mode button's action is run directly; the assertion confirms the store followed it.
        new ChangeModeButtonAction(mode).doAction();
        idle();
        assertEquals(mode, prefs.getCurrentMode());
    }

    /** A row of the properties grid tapped, as its view holder passes it on. */
    private void tap(SettingProperties property) {
        settings.presenter.handlePropertySelection(property);
        idle();
    }

    private void assertViews(String url) {
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The properties grid's list once ready: a new list is diffed off the main thread. */
    private List<SettingProperties> await(Predicate<List<String>> ready) throws InterruptedException {
        // Up to 200 tries 10 ms apart, about 2 s, before failing.
        for (int tries = 0; tries < 200; tries++, Thread.sleep(10)) {
            idle();
            List<SettingProperties> list = ((PropertiesAdapter) settings.properties.getAdapter()).getCurrentList();
            List<String> names = new ArrayList<>();
            // Only the names go to the predicate, so callers wait on names alone.
            for (SettingProperties p : list) names.add(p.getName());
            if (ready.test(names)) return list;
        }
        throw new AssertionError("the settings grid never showed its list");
    }

    private List<SettingProperties> properties(int firstName) throws InterruptedException {
        String text = activity.getString(firstName);
        // A tab's list counts as shown once its first row carries the expected name.
        return await(names -> !names.isEmpty() && names.get(0).equals(text));
    }

    private SettingProperties property(int name) throws InterruptedException {
        String text = activity.getString(name);
        // Waits until the name is anywhere in the list, then returns that row.
        for (SettingProperties p : await(names -> names.contains(text))) {
            if (text.equals(p.getName())) return p;
        }
        throw new AssertionError(text);
    }
}
