package com.miderex.pictar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.miderex.pictar.repository.Preferences;
import com.miderex.pictar.screens.intro.barcode.BarcodeActivity;
import com.miderex.pictar.screens.intro.barcode.BarcodeFragment;
import com.miderex.pictar.screens.intro.external_light.ExternalLightFragment;
import com.miderex.pictar.screens.intro.external_light.ExternalLightTutorialActivity;
import com.miderex.pictar.screens.intro.lens.LensTutorialActivity;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialActivity;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Issue 7: from the first start through the barcode step into the product tutorials. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent start(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return nextStarted(activity);
    }

    private static BarcodeFragment barcodeFragment(BarcodeActivity activity) {
        return (BarcodeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Walks the barcode pages to the typed-code page and types the code. */
    private static BarcodeActivity typeBarcode(String code) {
        BarcodeActivity activity = Robolectric.buildActivity(BarcodeActivity.class).setup().get();
        settle();
        BarcodeFragment fragment = barcodeFragment(activity);
        fragment.getCurrentPage().findViewById(R.id.tv_continue).performClick();
        settle();
        fragment.getCurrentPage().findViewById(R.id.tv_manual_input).performClick();
        settle();
        ((EditText) fragment.getCurrentPage().findViewById(R.id.et_code_input)).setText(code);
        return activity;
    }

    @Test
    public void aFreshStartOpensTheBarcodeScreen() {
        Intent next = start(SplashActivity.class, null);
        assertEquals(BarcodeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aTypedBarcodeOfEachProductOpensItsTutorial() {
        Object[][] products = {
                {"7290016290011", TutorialActivity.class},
                {"7290016290028", TutorialActivity.class},
                {"7290016290035", SelfieTutorialActivity.class},
                {"7290016290042", LensTutorialActivity.class},
                {"7290016290059", ExternalLightTutorialActivity.class},
        };
        for (Object[] product : products) {
            BarcodeActivity activity = typeBarcode((String) product[0]);
            View continueButton = barcodeFragment(activity).getCurrentPage().findViewById(R.id.tv_continue);
            assertTrue(continueButton.isEnabled());
            continueButton.performClick();
            settle();
            Intent splash = nextStarted(activity);
            assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
            Intent tutorial = start(SplashActivity.class, splash);
            assertEquals(((Class<?>) product[1]).getName(), tutorial.getComponent().getClassName());
        }
    }

    @Test
    public void aBarcodeNotInTheListIsRefused() {
        BarcodeActivity activity = typeBarcode("1234567890123");
        assertFalse(barcodeFragment(activity).getCurrentPage().findViewById(R.id.tv_continue).isEnabled());
        Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
        assertFalse(prefs.isBarcodeDone());
        assertTrue(prefs.getBarcode().isEmpty());
    }

    @Test
    public void aTutorialWalkedToItsEndMarksItDoneAndTheNextStartOpensTheCamera() {
        ExternalLightTutorialActivity activity =
                Robolectric.buildActivity(ExternalLightTutorialActivity.class).setup().get();
        settle();
        ExternalLightFragment fragment = (ExternalLightFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        for (int page = 0; page < ExternalLightFragment.getTotalNumberOfPages(); page++) {
            fragment.getCurrentPage().findViewById(R.id.tv_continue).performClick();
            settle();
        }
        assertTrue(new Preferences(RuntimeEnvironment.getApplication()).isTutorialDone());
        assertEquals(MainScreenTutorialActivity.class.getName(),
                nextStarted(activity).getComponent().getClassName());
        Intent next = start(SplashActivity.class, null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
