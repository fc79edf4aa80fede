/*
 * Wraps one gallery file with a selection flag and an orientation-change flag, and can be written
 * to and read from a Parcel. Only the two flags go through the Parcel, one byte each. The file is
 * set only by the public constructor.
 */
package com.miderex.pictar.screens.gallery.photosrv;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class PhotoItem implements Parcelable {

    private File photoPath;
    private boolean isSelected;
    private boolean isOnOrientationChange;

    public PhotoItem(File photoPath) {
        this.photoPath = photoPath;
        this.isSelected = false;
        this.isOnOrientationChange = false;
    }

    /**
     * Reads the bytes in the same order writeToParcel writes them, selection first; any nonzero
     * byte means true.
     */
    protected PhotoItem(Parcel in) {
        isSelected = in.readByte() != 0;
        isOnOrientationChange = in.readByte() != 0;
    }

    public File getFile() {
        return photoPath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isOnOrientationChange() {
        return isOnOrientationChange;
    }

    public void setOnOrientationChange(boolean onOrientationChange) {
        isOnOrientationChange = onOrientationChange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isOnOrientationChange ? 1 : 0));
    }

    /**
     * Lets Android rebuild single PhotoItem instances and typed arrays of them from a Parcel.
     */
    public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel in) {
            return new PhotoItem(in);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };
}
