/*
 * Checks, without any screen, the lists settings build for profiles and modes over a Preferences
 * store of the Robolectric application. ModeProperty and ProfileProperty are read for each
 * profile. ModesPropertiesMapper builds the rows for a mode, and the image format, the profile and
 * unknown mode numbers each change what it returns.
 */
package com.miderex.pictar.screens.settings.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.Preferences;
import com.miderex.pictar.screens.settings.properties.clickables.ProfileProperty;
import com.miderex.pictar.screens.settings.properties.selectables.AspectRatioProperty;
import com.miderex.pictar.screens.settings.properties.selectables.FlashProperty;
import com.miderex.pictar.screens.settings.properties.selectables.ModeProperty;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the profile and mode lists of settings rest on. */
@RunWith(RobolectricTestRunner.class)
public class ProfileModesRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Preferences prefs = new Preferences(app);
    private final ModesPropertiesMapper mapper = new ModesPropertiesMapper(prefs, app);

    @Test
    public void eachProfileOffersItsOwnModesAndStartsInItsFirstMode() {
        // Expected mode values per profile, in index order 0 to 3, matching the names below.
        List<List<Integer>> offered = Arrays.asList(
                Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8),
                Arrays.asList(9, 11, 17, 18, 21, 19, 20),
                Arrays.asList(9, 12, 13, 14, 16, 15, 17, 18, 21, 19, 20),
                Arrays.asList(9, 15, 17, 18, 21, 19, 20));
        String[] names = {"pro", "family", "traveller", "social"};
        for (int profile = 3; profile >= 0; profile--) {
            prefs.setProfile(profile);
            // Setting a profile moves the current mode: to 1 for profile 0 and to 9 for each other
            // profile.
            assertEquals(profile == 0 ? 1 : 9, prefs.getCurrentMode());
            List<Integer> modes = new ArrayList<>();
            // The offered modes are the side items' values, in order.
            for (SettingsSideScrollItem item : new ModeProperty(prefs, app, 1).getSideItems()) modes.add(item.getValue());
            assertEquals(names[profile], offered.get(profile), modes);
            // The profile row's name, lower-cased, matches the name listed for that index.
            assertEquals(names[profile], new ProfileProperty(prefs, app, profile, null).getName().toLowerCase());
        }
    }

    @Test
    public void aspectRatioFollowsTheFormatFiltersTheProfileAndUnknownModesShowSelfie() {
        prefs.setCurrentImageFormatMode(1);
        // Index 2 of mode 1's rows is the aspect ratio only with image format 1; with format 2 it
        // is gone, while index 1 stays the flash row.
        assertTrue(mapper.getModesPropertiesList(1).get(2) instanceof AspectRatioProperty);
        prefs.setCurrentImageFormatMode(2);
        assertFalse(mapper.getModesPropertiesList(1).get(2) instanceof AspectRatioProperty);
        assertTrue(mapper.getModesPropertiesList(1).get(1) instanceof FlashProperty);

        String filters = app.getString(R.string.filters);
        for (int profile = 0; profile < 4; profile++) {
            prefs.setProfile(profile);
            // Profile 1 is the only one whose modes 9 and 21 lack the filters row.
            assertEquals("profile " + profile, profile != 1, names(mapper.getModesPropertiesList(9)).contains(filters));
            assertEquals("profile " + profile, profile != 1, names(mapper.getModesPropertiesList(21)).contains(filters));
        }
        // Mode 99 gives the same row names as mode 0, and mode -1 gives the selfie icon on its
        // first row.
        assertEquals(names(mapper.getModesPropertiesList(0)), names(mapper.getModesPropertiesList(99)));
        assertEquals(R.drawable.selfie_mode_icon, mapper.getModesPropertiesList(-1).get(0).getIcon());
    }

    private static List<String> names(List<SettingProperties> list) {
        List<String> names = new ArrayList<>();
        for (SettingProperties p : list) names.add(p.getName());
        return names;
    }
}
