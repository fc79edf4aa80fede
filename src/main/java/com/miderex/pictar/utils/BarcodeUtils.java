/*
 * Loads a JSON list of string maps from the barcodes_json asset with Gson and looks up a product
 * type by barcode.
 */
package com.miderex.pictar.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class BarcodeUtils {
    public static List<HashMap<String, String>> parseBarcodeList(Context context) {
        String json = null;
        try {
            // Reads available() bytes in one read and decodes them as UTF-8; on IOException the
            // stack trace is printed and json stays null, which Gson turns into a null result.
            InputStream is = context.getAssets().open("barcodes_json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Type type = new TypeToken<List<HashMap<String, String>>>() {}.getType();
        return new Gson().fromJson(json, type);
    }

    public static String getProductTypeByBarcode(Context context, String barcode){
        List<HashMap<String, String>> barcodes = parseBarcodeList(context);
        // Returns the "type" of the first map that holds the barcode as any value, not only under
        // one key; null when no map does. This overload reparses the asset on every call.
        for (HashMap<String, String> map : barcodes) {
            if (map.containsValue(barcode)) {
                return map.get("type");
            }
        }
        return null;
    }

    /**
     * Same lookup over a list the caller already parsed, so the asset can be read once and reused.
     */
    public static String getProductTypeByBarcode(List<HashMap<String, String>> barcodes, String barcode){
        for (HashMap<String, String> map : barcodes) {
            if (map.containsValue(barcode)) {
                return map.get("type");
            }
        }
        return null;
    }

    public static boolean productIsExternalLight(String product) {
        // Case-insensitive, so "Light" matches too; product must not be null.
        return product.equalsIgnoreCase(Constants.PRODUCT_LIGHT);
    }
}
