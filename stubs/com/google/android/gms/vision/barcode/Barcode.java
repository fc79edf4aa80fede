// Stand-in for com.google.android.gms.vision.barcode.Barcode (Google Mobile Vision, not served by
// any registry here): the decoded value and the format constant the barcode page uses.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int ALL_FORMATS = 0;

    public String displayValue;
}
