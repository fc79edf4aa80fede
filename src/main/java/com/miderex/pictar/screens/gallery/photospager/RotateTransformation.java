/*
 * A Glide bitmap transformation that rotates by the sum of the EXIF angle and the caller's angle.
 * The sum is fixed at construction, and equality, hashing and the disk cache key all use it. Two
 * instances with the same total therefore share cached results.
 */
package com.miderex.pictar.screens.gallery.photospager;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Turns a photo by its EXIF orientation and then by the given screen angle, clockwise.
 */
public class RotateTransformation extends BitmapTransformation {
    private static final String ID = "com.miderex.pictar.screens.gallery.photospager.RotateTransformation";

    private final float rotateRotationAngle;

    /**
     * @param exifOrientation the photo's EXIF orientation tag as text; null when it has none
     */
    public RotateTransformation(Context context, float rotateRotationAngle, String exifOrientation) {
        // EXIF tag 6 maps to 90 degrees, so a caller angle of 90 gives a total of 180; a string
        // that is not an integer throws NumberFormatException.
        int exifDegrees = exifOrientation == null ? 0
                : TransformationUtils.getExifOrientationDegrees(Integer.parseInt(exifOrientation));
        this.rotateRotationAngle = rotateRotationAngle + exifDegrees;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The total is rounded to whole degrees, so 89.6 becomes 90.
        return TransformationUtils.rotateImage(toTransform, Math.round(rotateRotationAngle));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation
                && ((RotateTransformation) o).rotateRotationAngle == rotateRotationAngle;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(rotateRotationAngle);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The angle is part of the key, so a bitmap cached for one total is not reused for
        // another.
        messageDigest.update((ID + rotateRotationAngle).getBytes(Charset.forName("UTF-8")));
    }
}
