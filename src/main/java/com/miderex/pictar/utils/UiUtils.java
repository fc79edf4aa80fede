/*
 * Static helpers for the camera UI: a layered drawable that darkens everything around a central
 * window, a dp to pixel conversion based on the system display density, and a lookup from a
 * numeric mode index to its name. The methods share only the one color constant and can be called
 * in any order.
 */
package com.miderex.pictar.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.DisplayMetrics;

import java.util.Objects;

public class UiUtils {

    /**
     * Parsed from ARGB hex; the alpha byte 0xE5 is 229 of 255, so this black is about 90% opaque.
     */
    private static final int BLACK_HALF_TRANSPARENT = Color.parseColor("#E5000000");

    /**
     * Stacks five ColorDrawables whose insets, in absolute pixels taken from screenWidth and
     * height, leave a clear window: a top band over the first fifth, a block from half the height
     * down, and left and right strips between those rows. Example for "Normal" with 1080 by 1000:
     * the top band covers y 0–200 and the bottom block starts at 500. The left strip covers x
     * 0–225, since the right inset is 1080*19/24 = 855, and the right strip starts at 771
     * (1080*5/7, truncated). That leaves the window at x 225–771, y 200–500.
     */
    public static Drawable createSquareTransparentDrawable(int screenWidth, int height, String buttonText) {

        Drawable[] layers = new Drawable[5];

        // Layer 0 has no inset, so it spans the whole bounds but draws nothing.
        layers[0] = new ColorDrawable(Color.TRANSPARENT);
        layers[1] = new ColorDrawable(BLACK_HALF_TRANSPARENT);
        layers[2] = new ColorDrawable(BLACK_HALF_TRANSPARENT);
        layers[3] = new ColorDrawable(BLACK_HALF_TRANSPARENT);
        layers[4] = new ColorDrawable(BLACK_HALF_TRANSPARENT);

        LayerDrawable square = new LayerDrawable(layers);

        square.setPaddingMode(LayerDrawable.PADDING_MODE_STACK);

        // Objects.equals accepts a null buttonText, which takes the else branch; any other text
        // also gets a narrower left strip (1/8 of the width) and a right strip starting at 11/16.
        if (Objects.equals(buttonText, "Normal")) {

            square.setLayerInset(1, 0, 0, 0, height * 4 / 5);
            square.setLayerInset(2, 0, height * 4 / 8, 0, 0);
            square.setLayerInset(3, 0, height / 5, screenWidth * 19 / 24, height * 4 / 8);
            square.setLayerInset(4, screenWidth * 5 / 7, height / 5, 0, height * 4 / 8);
        } else {
            square.setLayerInset(1, 0, 0, 0, height * 4 / 5);
            square.setLayerInset(2, 0, height * 4 / 8, 0, 0);
            square.setLayerInset(3, 0, height / 5, screenWidth * 7 / 8, height * 4 / 8);
            square.setLayerInset(4, screenWidth * 11 / 16, height / 5, 0, height * 4 / 8);
        }
        return square;
    }


    /**
     * Scales by densityDpi over DENSITY_DEFAULT (160) and rounds to whole pixels; e.g. 16 dp at
     * 480 dpi gives 16*3 = 48. Resources.getSystem() is used, so no Context is needed.
     */
    public static float convertDpToPixel(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (float) Math.round(dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }


    /**
     * Maps indices 0–21 to fixed names, and any other index gives an empty string. The switch
     * unboxes the Integer, so null throws NullPointerException.
     */
    public static String selectedModeToString(Integer selectedMode) {
        String modeName = "";
        switch (selectedMode) {
            case 0:
                modeName = "SELFIE";
                break;
            case 1:
                modeName = "AUTO";
                break;
            case 2:
                modeName = "ISO";
                break;
            case 3:
                modeName = "SHUTTER";
                break;
            case 4:
                modeName = "MANUAL";
                break;
            case 5:
                modeName = "SPORT";
                break;
            case 6:
                modeName = "MACRO";
                break;
            case 7:
                modeName = "VIDEO_PRO";
                break;
            case 8:
                modeName = "FILTERS";
                break;
            case 9:
                modeName = "INTELLIGENT_AUTO";
                break;
            case 10:
                modeName = "BABY";
                break;
            case 11:
                modeName = "PARTY";
                break;
            case 12:
                modeName = "SNOW";
                break;
            case 13:
                modeName = "BEACH";
                break;
            case 14:
                modeName = "TAN";
                break;
            case 15:
                modeName = "FOOD";
                break;
            case 16:
                modeName = "LANDSCAPE";
                break;
            case 17:
                modeName = "RETRO";
                break;
            case 18:
                modeName = "OUTLINE";
                break;
            case 19:
                modeName = "BOOMERANG";
                break;
            case 20:
                modeName = "LOOP";
                break;
            case 21:
                modeName = "VIDEO";
                break;
            default:
                modeName = "";
                break;
        }
        return modeName;
    }
}
