/*
 * Checks under Robolectric that app strings and screen density come from the built resources: the
 * app name resolves, and at xhdpi, dpToPixel doubles the dp value.
 */
package com.miderex.pictar;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;


import com.cyvotia.raf.ui.utils.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Proves the chain: compiled sources, aapt's R and resources.ap_, read under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xhdpi")
public class ResourceChainTest {

    @Test
    public void resourcesAndDensityComeFromTheBuiltApk() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Pictar", context.getString(R.string.app_name));
        // xhdpi is 320 dpi, twice the 160 dpi baseline, so 8 dp gives 16 px.
        assertEquals(16f, ScreenUtils.dpToPixel(context, 8), 0.001f);
    }
}
