/*
 * The view receives the photo file and strings that are already formatted. The listener has a
 * single entry point, which takes the PhotoItem to describe.
 */
package com.miderex.pictar.screens.gallery.info;

import com.miderex.pictar.screens.gallery.photosrv.PhotoItem;

import java.io.File;

/**
 * This specifies the contract between the view and the presenter.
 */

public interface InfoContract {

    interface View {
        void setImage(File file);

        void setImgParams(String aperture, String flash, String isoSpeedRatings);

        void setImgSize(String size, String height, String width);

        void setPhoneModel(String model);

        void setDate(String date);

        /**
         * In InfoFragment this starts a device location lookup; setNoLocation is the other state,
         * which shows no map.
         */
        void setPhotoLocation();

        void setApertureAndSize(String aperture, String size);

        void setImageLocationTxt(String location);

        void setNoLocation();
    }

    interface UserActionsListener {

        void getData(PhotoItem photoObj);
    }
}
