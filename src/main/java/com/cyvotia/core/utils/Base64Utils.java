package com.cyvotia.core.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Utils {

    /**
     * Decodes Base64 text to a UTF-8 string.
     *
     * @throws IllegalArgumentException if the input is not valid Base64
     */
    public static String decode(String encoded) {
        // Bytes that are not valid UTF-8 become replacement characters rather than causing an
        // error.
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
