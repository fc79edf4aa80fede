/*
 * Tests how SplashActivity routes an install and what it migrates. Each test seeds Preferences and
 * the "last version code" shared preference, builds the splash and reads the activity it starts
 * next. lastRunAs sets up a tutorial-done install with non-default hardware, the first-check flag
 * off and two buttons swapped, so each test can see which of these the splash resets for a given
 * last version. The last test covers the barcode states that send the user back to
 * BarcodeActivity, and the BarcodeUtils look-ups that routing uses.
 */
package com.miderex.pictar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.miderex.pictar.repository.Preferences;
import com.miderex.pictar.screens.intro.barcode.BarcodeActivity;
import com.miderex.pictar.utils.BarcodeUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash's routing of installs whose tutorial is done, and the barcode look-ups routing rests on. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Preferences prefs = new Preferences(app);

    /** An install whose tutorial is done, last run as the given version, with a button swapped. */
    private List<List<String>> lastRunAs(int versionCode) {
        // Captures the default allocation before any change, so the tests can compare against it
        // later.
        List<List<String>> defaults = allocation(prefs);
        prefs.setTutorialDone(true);
        prefs.setSelectedHardware(2);
        prefs.setIsFancyFirstCheck(false);
        prefs.swapButtonAllocation(0, 1);
        // Checks that the swap really changed the allocation; otherwise a later equality with the
        // defaults would prove nothing.
        assertNotEquals(defaults, allocation(prefs));
        // commit writes synchronously, so the version is stored before the splash reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("last version code", versionCode).commit();
        return defaults;
    }

    /** A copy of the button allocation (the preference hands out the list it keeps). */
    private static List<List<String>> allocation(Preferences prefs) {
        List<List<String>> copy = new ArrayList<>();
        // Each inner list is copied as well, so a later swap cannot change this snapshot.
        for (List<String> control : prefs.getCurrentButtonAllocationDisplayItems()) copy.add(new ArrayList<>(control));
        return copy;
    }

    private Intent start(Intent intent) {
        // setup runs the splash's lifecycle, during which it routes. The result is the intent it
        // started next, or null if it started none.
        return shadowOf(Robolectric.buildActivity(SplashActivity.class, intent).setup().get()).getNextStartedActivity();
    }

    @Test
    public void anInstallFromBefore106005IsMigratedThenOpensTheCameraWithTheTutorialFlag() {
        // 106000 is below 106005, so this install gets the migration.
        List<List<String>> defaults = lastRunAs(106000);
        Intent next = start(new Intent(app, SplashActivity.class).putExtra("from tutorial", true));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from tutorial", false));
        Preferences after = new Preferences(app);
        // The migration set hardware from 2 back to 1, turned the first-check flag back on, marked
        // the barcode done and restored the default buttons.
        assertEquals(1, after.getSelectedHardware());
        assertTrue(after.isFirstCheckCase());
        assertTrue(after.isBarcodeDone());
        assertEquals(defaults, allocation(after));
    }

    @Test
    public void laterInstallsGetOnlyTheLaterFixesAndAFreshOneNone() {
        // A last version of 106006 skips the earlier migration: hardware and the barcode flag
        // stay, but the allocation still goes back to the defaults.
        List<List<String>> defaults = lastRunAs(106006);
        start(null);
        Preferences after = new Preferences(app);
        assertEquals(2, after.getSelectedHardware());
        assertFalse(after.isBarcodeDone());
        assertEquals(defaults, allocation(after));

        // Version 0 counts as a fresh install, so the swapped allocation is kept.
        lastRunAs(0);
        List<List<String>> swapped = allocation(prefs);
        Intent next = start(null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of true means this passes only if the extra is present and set to false.
        assertFalse(next.getBooleanExtra("from tutorial", true));
        assertEquals(swapped, allocation(new Preferences(app)));
    }

    @Test
    public void aBarcodeMarkedDoneButEmptyOrOfNoProductOpensTheScanAgain() {
        // A barcode is stored but not marked done, so the splash opens the scan.
        prefs.setBarcode("7290016290011");
        assertEquals("not marked done", BarcodeActivity.class.getName(), start(null).getComponent().getClassName());
        // Marked done but empty still sends the user to the scan.
        prefs.setBarcode("");
        prefs.setBarcodeDone(true);
        assertEquals("empty", BarcodeActivity.class.getName(), start(null).getComponent().getClassName());
        // Marked done, but the code belongs to no product, so the scan opens again.
        prefs.setBarcode("0000000000000");
        assertEquals("of no product", BarcodeActivity.class.getName(), start(null).getComponent().getClassName());

        // The all-zero code maps to no product type, which is why the splash sent it back to the
        // scan.
        assertNull(BarcodeUtils.getProductTypeByBarcode(app, "0000000000000"));
        // A look-up works either from the context or from a list parsed once with
        // parseBarcodeList.
        assertEquals("Pictar pro", BarcodeUtils.getProductTypeByBarcode(BarcodeUtils.parseBarcodeList(app), "7290016290028"));
        assertTrue(BarcodeUtils.productIsExternalLight(BarcodeUtils.getProductTypeByBarcode(app, "7290016290059")));
        // productIsExternalLight works on the product type string returned by the look-up, and
        // "lens" is not an external light.
        assertFalse(BarcodeUtils.productIsExternalLight("lens"));
    }
}
