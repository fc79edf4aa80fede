/*
 * Reads a photo file's size, extension and EXIF metadata, turns them into display strings and
 * hands each one to the injected view. getData is the single entry point: it starts every value as
 * a local default, fills the EXIF-backed ones inside one try block, then calls the view setters in
 * a fixed order. That order ends with the image file and then either a location text or the
 * no-location state. The context is used for the size format resource, and nothing is kept between
 * calls apart from the injected collaborators.
 */
package com.miderex.pictar.screens.gallery.info;

import android.content.Context;
import android.media.ExifInterface;
import android.os.Build;

import com.miderex.pictar.R;
import com.miderex.pictar.screens.gallery.photosrv.PhotoItem;
import com.miderex.pictar.utils.DeviceInfoUtils;
import com.miderex.pictar.utils.PhoneOrientationManager;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

public class InfoPresenter implements InfoContract.UserActionsListener {

    private final PhoneOrientationManager mPhoneOrientationManager;
    private static final String TAG = "InfoPresenter";

    /**
     * Used only to look up the file size format string.
     */
    private final Context mContext;
    /**
     * Receives every setter call that getData makes.
     */
    private InfoContract.View mInfoView;

    @Inject
    public InfoPresenter(InfoContract.View infoView,
                         PhoneOrientationManager phoneOrientationManager,
                         Context context) {
        mInfoView = infoView;
        mPhoneOrientationManager = phoneOrientationManager;
        mContext = context;
    }

    @Override
    public void getData(PhotoItem photoItem) {
        String dateTag = "";
        String camModel = "";
        String img_width = "";
        // Size in mebibytes is the byte length divided by 1024 squared; for example, 3,145,728
        // bytes gives 3.0 before the resource format is applied.
        String img_size = String.format(Locale.getDefault(),
                mContext.getString(R.string.file_size_format_mb),
                photoItem.getFile().length() / Math.pow(1024, 2));
        // The type is the text after the last dot, upper-cased, so "a/img.jpg" gives "JPG"; a path
        // with no dot yields the whole path upper-cased.
        String[] pathParts = photoItem.getFile().getPath().split("\\.");
        String imgType = pathParts[pathParts.length - 1].toUpperCase();
        String shutter = "";
        String isoSpeed = "";
        String spotFocus = "";
        String aperture = "";
        String focalLength = "";
        String latVal = "";

        // If the EXIF reader throws IOException, every EXIF-backed value keeps its initial empty
        // string and the view is still filled. latVal then stays empty rather than null, so the
        // location text setter receives "".
        try {
            ExifInterface exif = new ExifInterface(photoItem.getFile().getAbsolutePath());
            // On API 24 and above the original capture time is read, and older versions use the
            // plain date-time tag; either may be null when handed to convertDateFormat.
            dateTag = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                        exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL) :
                        exif.getAttribute(ExifInterface.TAG_DATETIME);
            isoSpeed = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                        exif.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS) :
                        exif.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS);
            // If make or model is missing, the joined string contains the text "null".
            camModel = exif.getAttribute(ExifInterface.TAG_MAKE) + " "
                    + exif.getAttribute(ExifInterface.TAG_MODEL);
            // Parsing happens inside the try, so only IOException is caught; a missing exposure
            // time leaves the shutter empty and a non-numeric one throws out of getData.
            String exposureTime = exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME);
            shutter = exposureTime != null ? convertToStandardShutter(exposureTime) : "";
            spotFocus = exif.getAttribute(ExifInterface.TAG_WHITE_BALANCE);
            aperture = exif.getAttribute(ExifInterface.TAG_F_NUMBER);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) { // if below Android 7 version
                focalLength = "";
            } else {
                focalLength = exif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);
                if (focalLength == null) {
                    focalLength = "";
                } else {
                    // The tag is a rational "numerator/denominator", so "430/100" becomes 4.3.
                    String[] arr = focalLength.split("/");
                    double f_len = Double.valueOf(arr[0]) / Double.valueOf(arr[1]);
                    focalLength = String.valueOf(f_len);
                }
            }

            // The photo's GPS coordinates as "latitude, longitude"; null when it has none.
            float[] latLong = new float[2];
            latVal = exif.getLatLong(latLong) ? latLong[0] + ", " + latLong[1] : null;
            // The length tag comes first, then the width, joined by " X ".
            img_width = exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH) + " X "
                    + exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Capitalises the first character; an empty camModel string is passed on as is.
        mInfoView.setPhoneModel(camModel.isEmpty() ? camModel :
                Character.toUpperCase(camModel.substring(0, 1).toCharArray()[0]) +
                camModel.substring(1));
        mInfoView.setDate(DeviceInfoUtils.convertDateFormat(dateTag));
        mInfoView.setApertureAndSize(focalLength, aperture);
        // White balance tag value 0 is shown as automatic and any other number as manual; with no
        // tag the image params are not set at all.
        if (spotFocus != null) {
            mInfoView.setImgParams(shutter, isoSpeed, (Integer.valueOf(spotFocus) == 0) ?
                    "AUTO WB" : "MANUAL WB");
        }
        mInfoView.setImgSize(img_width, img_size, imgType);
        // The view gets the File itself, not a path.
        mInfoView.setImage(photoItem.getFile());
        // latVal is null only when getLatLong found no coordinates.
        if (latVal == null) {
            mInfoView.setNoLocation();
        } else {
            mInfoView.setImageLocationTxt(latVal);
        }
    }

    /**
     * Below one second, the reciprocal is truncated into a fraction, so 0.5 gives "1/2" and 0.25
     * gives "1/4". At one second or more, whole seconds are shown, so 2.5 gives "2".
     */
    private String convertToStandardShutter(String exposureTime) {
        double shutter = Double.parseDouble(exposureTime);

        if (shutter < 1) {
            return String.format(Locale.getDefault(), "1/%d", (int) (1 / shutter));
        } else {
            return String.format(Locale.getDefault(), "%d", (int) shutter);
        }
    }
}
