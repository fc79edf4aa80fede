/*
 * Holds the list position of a selected photo as a plain int, which its setter can replace after
 * construction.
 */
package com.miderex.pictar.screens.gallery;

public class SelectPhotoEvent {
    private int photoPosition;

    public SelectPhotoEvent(int photoPosition) {
        this.photoPosition = photoPosition;
    }

    public int getPhotoPosition() {
        return photoPosition;
    }

    public void setPhotoPosition(int photoPosition) {
        this.photoPosition = photoPosition;
    }
}
