// Stand-in for the barcode scanner library's BarcodeGraphic (xyz.belvi.mobilevision:barcodescanner,
// not served here): only named in a callback signature.
package com.google.android.gms.samples.vision.barcodereader;

public class BarcodeGraphic {
}
