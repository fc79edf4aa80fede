/*
 * Writes two JPEGs with fixed EXIF tags under the app's DCIM folder, then opens the gallery and
 * info screens over the camera screen. writePhotos runs before each test and starts the activity
 * through SettingsScreenTest. open adds a fragment through the activity and lays the views out,
 * after which text reads values straight from the views. The info tests change one photo's EXIF in
 * place before opening it. They expect the info page to read the tags back and format them, and to
 * handle missing tags.
 */
package com.miderex.pictar.screens.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import com.miderex.pictar.MainActivity;
import com.miderex.pictar.R;
import com.miderex.pictar.screens.buttonallocation.ButtonAllocationScreenTest;
import com.miderex.pictar.application.event.AddFragmentEvent;
import com.miderex.pictar.screens.gallery.info.InfoFragment;
import com.miderex.pictar.screens.gallery.photosrv.PhotoItem;
import com.miderex.pictar.screens.settings.SettingsScreenTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The gallery lists the photos under DCIM and deletes one; the info page shows a photo's EXIF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryScreenTest {
    private MainActivity activity;
    private File first;
    private File second;

    @Before
    public void writePhotos() throws Exception {
        // A fresh camera screen for each test, which is the host that open adds fragments to.
        activity = SettingsScreenTest.startCameraScreen();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                activity.getString(R.string.photos_directory_name));
        // mkdirs returns false when the folder already exists, so an existing directory is
        // accepted too.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        // Names follow the saver's pattern and are five minutes apart.
        first = photo(new File(folder, "Pictar_20200101_100000.jpeg"));
        second = photo(new File(folder, "Pictar_20200101_100500.jpeg"));
    }

    @Test
    public void listsThePhotosUnderDcimAndDeletesTheSelectedOne() {
        GalleryFragment gallery = new GalleryFragment();
        open(gallery);
        // Both photos written in setup are listed.
        assertEquals(2, gallery.photosRV.getAdapter().getItemCount());
        activity.findViewById(R.id.delete).performClick();
        // Exactly one of the two files is gone, whichever was selected.
        assertTrue(first.exists() != second.exists());
    }

    @Test
    public void infoPageShowsTheExifValuesOfThePhoto() {
        open(InfoFragment.newInstance(new PhotoItem(first)));
        // Make "acme" and model "Cam1" are expected to appear joined as "Acme Cam1".
        assertEquals("Acme Cam1", text(R.id.phone_type));
        // An exposure time of 0.004 s is 1/0.004 = 250, so it should appear as "1/250".
        assertTrue(text(R.id.image_params).contains("1/250"));
        assertTrue(text(R.id.image_params).contains("200"));
        // A focal length of 430/100 is 4.3.
        assertTrue(text(R.id.aperture_param).contains("4.3"));
        assertTrue("EXIF white balance 1 is manual", text(R.id.image_params).contains("MANUAL WB"));
        assertFalse(text(R.id.info_details).isEmpty());
    }

    @Test
    public void infoPageShowsAPhotoWithoutExposureTimeOrFocalLength() throws Exception {
        ExifInterface exif = new ExifInterface(second.getPath());
        // Setting a tag to null removes it from the file.
        exif.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, null);
        exif.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, null);
        exif.saveAttributes();
        open(InfoFragment.newInstance(new PhotoItem(second)));
        assertEquals("Acme Cam1", text(R.id.phone_type));
    }

    @Test
    public void infoPageShowsWhereThePhotoWasTaken() throws Exception {
        ExifInterface exif = new ExifInterface(second.getPath());
        exif.setLatLong(51.5, -0.25);
        exif.saveAttributes();
        open(InfoFragment.newInstance(new PhotoItem(second)));
        // The coordinates set above are expected back as decimal degrees, separated by a comma.
        assertEquals("51.5, -0.25", text(R.id.image_location));
        // With a location present, the no-location view is hidden.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.no_location).getVisibility());
    }

    private void open(com.miderex.pictar.screens.basic.BasicFragment fragment) {
        activity.addFragment(new AddFragmentEvent(fragment, false, true));
        // Lays out the activity so the fragment's views exist and carry their text before they are
        // read.
        ButtonAllocationScreenTest.layOut(activity);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Writes an 8×6 JPEG, then adds EXIF to the same file. saveAttributes rewrites the file with
     * those tags.
     */
    private static File photo(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_MAKE, "acme");
        exif.setAttribute(ExifInterface.TAG_MODEL, "Cam1");
        exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, "2020:01:01 10:00:00");
        exif.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, "0.004");
        exif.setAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS, "200");
        // White balance 1 is what the info test expects to appear as manual.
        exif.setAttribute(ExifInterface.TAG_WHITE_BALANCE, "1");
        exif.setAttribute(ExifInterface.TAG_F_NUMBER, "2.2");
        // Stored as a rational: 430/100 = 4.3.
        exif.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, "430/100");
        exif.saveAttributes();
        return file;
    }
}
