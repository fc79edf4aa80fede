/*
 * Converts video settings between forms: JSON strings and lists through one shared Gson instance,
 * Range arrays to int pairs, and small index tables for frame rates (1–5 for 24, 25, 30, 50, 60
 * fps) and resolutions (1–4 for 720x480 up to 3840x2160). Lookups with an unknown index or value
 * fall back to 30 fps or to 1920x1080. The frame-rate set {24, 25, 30, 50, 60} is repeated in the
 * switch tables, in inRange and in checkFpsSupport, so a new rate has to be added to each.
 */
package com.miderex.pictar.utils;

import android.util.Range;
import android.util.Size;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class VideoUtils {
    private static final Gson gson = new Gson();

    /**
     * The anonymous TypeToken subclass keeps the generic element type at runtime, which Gson needs
     * to build a list of Integer rather than one of its default number type.
     */
    public static ArrayList<Integer> convertToRangeArray(String json) {
        Type arrayListType = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        return gson.fromJson(json, arrayListType);
    }

    public static ArrayList<Size> convertToSizeArray(String json) {
        Type arrayListType = new TypeToken<ArrayList<Size>>() {
        }.getType();
        return gson.fromJson(json, arrayListType);
    }

    /**
     * Inverse of convertToRangeArray: writes the list as a JSON array such as [24,30,60].
     */
    public static String convertToString(ArrayList<Integer> array) {
        return gson.toJson(array);
    }

    public static String convertSizeToString(ArrayList<Size> array) {
        return gson.toJson(array);
    }

    /**
     * Flattens each Range into {lower, upper}; every bound must be an Integer or the cast throws
     * ClassCastException. A null array gives an empty array, and [15..30, 30..30] becomes
     * {{15,30},{30,30}}.
     */
    public static int[][] convertRangeToLists(Range[] list) {
        if (list == null)
            return new int[0][0];

        int[][] result = new int[list.length][2];
        for (int i = 0; i < list.length; i++) {
            result[i][0] = (Integer) list[i].getLower();
            result[i][1] = (Integer) list[i].getUpper();
        }
        return result;
    }

    /**
     * Builds one CustomRange per row from its first two entries, so every row needs at least two
     * elements.
     */
    private static CustomRange[] convertIntPairsToCustomRange(int[][] pairs) {
        CustomRange[] customRanges = new CustomRange[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            customRanges[i] = new CustomRange(pairs[i][0], pairs[i][1]);
        }
        return customRanges;
    }

    /**
     * Collects distinct upper bounds in first-seen order and keeps only rates that checkFpsSupport
     * accepts. Example: {{15,30},{30,30},{60,60},{15,20}} gives [30, 60]; the second 30 is a
     * duplicate and 20 is not accepted.
     */
    public static ArrayList<Integer> convertToRangeUpper(int[][] pairs) {
        CustomRange[] customRanges = convertIntPairsToCustomRange(pairs);
        ArrayList<Integer> uppers = new ArrayList<>();
        for (CustomRange customRange : customRanges) {
            if (!uppers.contains(customRange.getUpper()))
                if (checkFpsSupport(customRange.getUpper()))
                    uppers.add(customRange.getUpper());
        }
        return uppers;
    }

    /**
     * Indices 1–5 map to a range whose lower and upper bounds are equal, which fixes the frame
     * rate; any other index gives 30..30.
     */
    public static Range<Integer> getFpsRangeFromInt(int fps_index) {
        switch (fps_index) {
            case 1:
                return new Range<>(24, 24);
            case 2:
                return new Range<>(25, 25);
            case 3:
                return new Range<>(30, 30);
            case 4:
                return new Range<>(50, 50);
            case 5:
                return new Range<>(60, 60);
            default:
                return new Range<>(30, 30);
        }
    }

    /**
     * Takes an index from 1 to 5 and returns the fps value, the same table as getFpsRangeFromInt.
     */
    public static int getFpsValueFromFpsId(Integer fpsId) {
        // Any other id, including 0, gives 30; a null fpsId throws NullPointerException when the
        // switch unboxes it.
        switch (fpsId) {
            case 1:
                return 24;
            case 2:
                return 25;
            case 3:
                return 30;
            case 4:
                return 50;
            case 5:
                return 60;
            default:
                return 30;
        }
    }

    /**
     * Inverse of getFpsValueFromFpsId; an unlisted rate such as 48 maps to 3, the 30 fps index,
     * and null throws on unboxing.
     */
    public static int getFpsIntFromRange(Integer fps) {
        switch (fps) {
            case 24:
                return 1;
            case 25:
                return 2;
            case 30:
                return 3;
            case 50:
                return 4;
            case 60:
                return 5;
            default:
                return 3;
        }
    }

    /**
     * Only the width decides, so 1280x960 still gives 2; an unknown width gives 3, the 1920x1080
     * index.
     */
    public static int getResIdFromSize(Size size) {
        switch (size.getWidth()) {
            case 720:
                return 1;
            case 1280:
                return 2;
            case 1920:
                return 3;
            case 3840:
                return 4;
            default:
                return 3;
        }
    }

    /**
     * Inverse of getResIdFromSize; ids outside 1–4 give 1920x1080.
     */
    public static Size getResSizeFromId(int res_idx) {
        switch (res_idx) {
            case 1:
                return new Size(720, 480);
            case 2:
                return new Size(1280, 720);
            case 3:
                return new Size(1920, 1080);
            case 4:
                return new Size(3840, 2160);
            default:
                return new Size(1920, 1080);
        }
    }

    /**
     * Labels use the same ids as getResSizeFromId, with FULL HD as the fallback.
     */
    public static String getResIdString(int res_idx) {
        switch (res_idx) {
            case 1:
                return "SD";
            case 2:
                return "HD";
            case 3:
                return "FULL HD";
            case 4:
                return "4K";
            default:
                return "FULL HD";
        }
    }

    public static boolean inRange(int value) {
        return value == 30 || value == 24 || value == 25 || value == 50 || value == 60;
    }

    /**
     * Both dimensions must match one of the four table sizes, unlike getResIdFromSize, which
     * checks the width alone.
     */
    public static boolean sizeIsResolutionList(Size size) {
        return (size.getWidth() == 720 && size.getHeight() == 480) ||
                (size.getWidth() == 1280 && size.getHeight() == 720) ||
                (size.getWidth() == 1920 && size.getHeight() == 1080) ||
                (size.getWidth() == 3840 && size.getHeight() == 2160);
    }

    private static boolean checkFpsSupport(int value) {
        return (value == 24 || value == 25 || value == 30 || value == 50 || value == 60);
    }
}
