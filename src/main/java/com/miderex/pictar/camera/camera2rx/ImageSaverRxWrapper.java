/*
 * Writes captured camera images to files, builds timestamped paths for video, GIF and sound
 * output, and turns an ImageReader's image-available callback into an Observable. save picks a
 * free file name at once but does the write inside a Single, so nothing happens until
 * subscription. RAW_SENSOR images go through DngCreator, and JPEG images are copied from the first
 * plane's buffer. After writing, each branch closes the Image and applies an EXIF orientation
 * derived from the screen orientation. Video, GIF and sound paths can carry TMP_SUFFIX after their
 * real extension.
 */
package com.miderex.pictar.camera.camera2rx;

import android.graphics.ImageFormat;
import android.hardware.camera2.DngCreator;
import android.media.Image;
import android.media.ImageReader;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;

import com.miderex.pictar.utils.MyLog;
import com.miderex.pictar.utils.ScreenOrientation;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class ImageSaverRxWrapper {
    private static final String TAG = ImageSaverRxWrapper.class.getName();
    /**
     * Appended after the real extension, so a temporary video path ends in .mp4.tmp.
     */
    static final String TMP_SUFFIX = ".tmp";

    /**
     * Nothing is written until the returned Single is subscribed to. The file name uses second
     * resolution; a later save in the same second gets a numbered name (see freeFile).
     */
    @NonNull
    static Single<File> save(final Image image,
            @NonNull final File chosenPath,
            ScreenOrientation screenOrientation,
            final int imageFormat,
            DngCreator dngCreator) {
        // Computed when save is called, not when the Single runs, so the name reflects the call
        // time.
        final String dateTime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());
        switch (imageFormat) {
            case ImageFormat.RAW_SENSOR: {
                // freeFile only checks whether the name exists. The file itself is created when
                // the callable opens the stream.
                File mImageFile = freeFile(chosenPath, dateTime, ".dng");
                return
                        Single.fromCallable(() -> {
                            try (FileOutputStream stream = new FileOutputStream(mImageFile)) {
                                // With a null dngCreator the stream is still opened, so an empty
                                // .dng file is created and returned.
                                if (dngCreator != null) {
                                    dngCreator.writeImage(stream, image);
                                }
                                MyLog.debugLog(TAG, "save: " + mImageFile.getName());
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Rethrown so the Single fails with the IOException, after the
                                // finally block has closed the image.
                                throw e;
                            } finally {
                                // Runs on success and on failure alike, so the Image is always
                                // released back to its ImageReader. An IOException from
                                // setOrientationTOExif here makes the Single fail.
                                image.close();
                                setOrientationTOExif(screenOrientation, mImageFile);
                            }
                            return mImageFile;
                        });
            }
            case ImageFormat.JPEG: {
                File mImageFile = freeFile(chosenPath, dateTime, ".jpeg");
                return
                        Single.fromCallable(() -> {

                            // A JPEG Image carries the whole compressed file in plane 0, so only
                            // that buffer is written. Closing the channel also closes its
                            // FileOutputStream.
                            try (FileChannel output = new FileOutputStream(mImageFile).getChannel()) {
                                //noinspection ArraysAsListWithZeroOrOneArgument
                                output.write(Arrays.asList(image.getPlanes()).get(0).getBuffer());
                                MyLog.debugLog(TAG, "save: " + mImageFile.getName());
                            } catch (Exception e) {
                                MyLog.debugLog(TAG, "Image save failed");
                                // Any write error is swallowed and the callable returns null
                                // instead of the file.
                                return null;
                            } finally {
                                image.close();
                                setOrientationTOExif(screenOrientation, mImageFile);
                            }
                            return mImageFile;
                        });
            }
            default:
                String error = "Cannot save image, unexpected image format:" + imageFormat;
                Log.e(TAG, error);
                // An unsupported format fails without writing anything and without closing image,
                // so the caller still owns it.
                return Single.error(new CameraRxWrapper.CameraSaveFileException(error));
        }
    }

    /**
     * The first name not taken yet: Pictar_<date>_<time><suffix>, then Pictar_<date>_<time>_1<suffix>
     * and on, so a second capture within the same second does not overwrite the first.
     */
    private static File freeFile(File dir, String dateTime, String suffix) {
        File file = new File(dir, "Pictar_" + dateTime + suffix);
        // Example: if Pictar_<stamp>.jpeg and Pictar_<stamp>_1.jpeg both exist, the loop returns
        // Pictar_<stamp>_2.jpeg.
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, "Pictar_" + dateTime + "_" + i + suffix);
        }
        return file;
    }

    private static void setAltitudeTOExif(@NonNull File mImageFile) throws IOException {
        ExifInterface exif = new ExifInterface(mImageFile.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, String.valueOf(getPhoneAltitude()));

    }

    /**
     * LANDSCAPE maps to a 90-degree rotation, REVERSED_LANDSCAPE to 270 and REVERSED_PORTRAIT to
     * 180. Any other value maps to normal. The value is set on an ExifInterface opened on the
     * file's path.
     */
    private static void setOrientationTOExif(ScreenOrientation screenOrientation,
            @NonNull File mImageFile) throws IOException {
        ExifInterface exif = new ExifInterface(mImageFile.getAbsolutePath());
        int orientation;
        switch (screenOrientation) {
            case LANDSCAPE:
                orientation = ExifInterface.ORIENTATION_ROTATE_90;
                break;
            case REVERSED_LANDSCAPE:
                orientation = ExifInterface.ORIENTATION_ROTATE_270;
                break;
            case REVERSED_PORTRAIT:
                orientation = ExifInterface.ORIENTATION_ROTATE_180;
                break;
            default:
                orientation = ExifInterface.ORIENTATION_NORMAL;
        }
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));

    }

    private static double getPhoneAltitude() {
        return 0; // altitude lookup is not implemented
    }

    @NonNull
    public static File getVideoFilePath(File fileDir, boolean tmpFile) {
        String videoSuffix = addTempSuffix(tmpFile, ".mp4");
        String dateTime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date
                ());
        return new File(fileDir, "Pictar_" + dateTime + videoSuffix);
    }

    @NonNull
    public static File getVideoFilePathAsGif(File fileDir, boolean tmpFile) {
        String videoSuffix = addTempSuffix(tmpFile, ".gif");
        String dateTime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date
                ());
        return new File(fileDir, "Pictar_" + dateTime + videoSuffix);
    }

    @NonNull
    private static String addTempSuffix(final boolean makeTempSuffix, String file_type) {
        return makeTempSuffix ? file_type + ImageSaverRxWrapper.TMP_SUFFIX : file_type;
    }

    /**
     * Each subscription installs the listener and emits the reader itself for every available
     * image. Downstream must acquire and close the images. A null handler makes callbacks run on
     * the subscribing thread's Looper. An ImageReader holds a single listener, so a new
     * subscription replaces an earlier one, and disposing clears it.
     */
    static Observable<ImageReader> createOnImageAvailableObservable(ImageReader imageReader) {
        return Observable.create(new ObservableOnSubscribe<ImageReader>() {
            @Override
            public void subscribe(final ObservableEmitter<ImageReader> emitter) throws Exception {
                imageReader.setOnImageAvailableListener(reader -> {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(reader);
                    }
                }, null);
                emitter.setCancellable(() -> imageReader.setOnImageAvailableListener(null, null));
            }
        });
    }

    /**
     * Always carries the temp suffix, so the path ends in .wav.tmp.
     */
    static File getSoundFilePath(File fileDir) {
        String dateTime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date
                ());
        String sound_suffix = addTempSuffix(true, ".wav");
        return new File(fileDir, "Pictar_" + dateTime + sound_suffix);
    }
}
