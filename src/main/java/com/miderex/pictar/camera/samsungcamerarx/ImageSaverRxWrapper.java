/*
 * Writes captured camera frames to disk and builds output paths for photos, videos and sound. save
 * picks a free file name at call time and returns a Single. Once subscribed, the Single writes
 * either a JPEG frame directly or a RAW frame through the Samsung DNG creator, then closes the
 * Image and applies the EXIF orientation tag. Video and sound paths come from the same
 * second-resolution time stamp, with an optional temporary ending.
 * createOnImageAvailableObservable turns an ImageReader's frame-ready callback into an Observable
 * that unhooks its listener when disposed.
 */
package com.miderex.pictar.camera.samsungcamerarx;

import android.graphics.ImageFormat;
import android.media.Image;
import android.media.ImageReader;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.miderex.pictar.utils.MyLog;
import com.miderex.pictar.utils.ScreenOrientation;
import com.samsung.android.sdk.camera.SDngCreator;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class ImageSaverRxWrapper {

    private static final String TAG = ImageSaverRxWrapper.class.getName();
    /**
     * Appended after the real extension, so a temporary video ends in ".mp4.tmp" and a sound file
     * always ends in ".wav.tmp".
     */
    static final String TMP_SUFFIX = ".tmp";

    /**
     * Builds the output name from the current second; a later save of the same format within that
     * second gets a numbered name (see freeFile). Unknown formats fail the Single at once without
     * touching the image.
     */
    static Single<File> save(final Image image, File outputPath, ScreenOrientation orientation, int imageFormat, SDngCreator lDngCreator) {

        String suffixToAdd = "";
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        switch (imageFormat) {
            case ImageFormat.JPEG: {
                suffixToAdd = ".jpeg";
                // The name is chosen here, when save is called; the file itself is created only
                // when the returned Single is subscribed.
                final File file = freeFile(outputPath, timeStamp, suffixToAdd);
                return Single.fromCallable(() -> {
                    try (FileChannel channel = new FileOutputStream(file).getChannel()) {
                        // A JPEG Image carries the whole compressed file in its single plane, so
                        // that plane's buffer is copied to the file byte for byte.
                        channel.write(image.getPlanes()[0].getBuffer());
                        MyLog.debugLog(TAG, "save: " + file.getName());
                    } catch (Exception e) {
                        MyLog.debugLog(TAG, "Image save failed");
                        return null;
                    } finally {
                        // Closing in finally hands the buffer back to the ImageReader in every
                        // outcome; a reader whose images are never closed stops delivering new
                        // ones once its maxImages limit is reached.
                        image.close();
                        // Runs after close on success and failure alike; for a JPEG it rewrites
                        // the file with the orientation tag.
                        setOrientationTOExif(orientation, file);
                    }
                    return file;
                });
            }
            case ImageFormat.RAW_SENSOR: {
                suffixToAdd = ".dng";
                final File file = freeFile(outputPath, timeStamp, suffixToAdd);
                return Single.fromCallable(() -> {
                    try (FileOutputStream output = new FileOutputStream(file)) {
                        // With no DNG creator the stream is still opened, so an empty .dng file is
                        // created and returned.
                        if (lDngCreator != null) {
                            lDngCreator.writeImage(output, image);
                        }
                        MyLog.debugLog(TAG, "save: " + file.getName());
                        try {
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Rethrowing makes the Single end with this IOException instead of
                        // emitting a file.
                        throw e;
                    } finally {
                        image.close();
                        setOrientationTOExif(orientation, file);
                    }
                    return file;
                });
            }
            default: {
                String error = "Cannot save image, unexpected image format:" + imageFormat;
                Log.e(TAG, error);
                return Single.error(new CameraRxWrapper.CameraSaveFileException(error));
            }
        }
    }


    /**
     * The first name not taken yet: Pictar_<date>_<time><suffix>, then Pictar_<date>_<time>_1<suffix>
     * and on, so a second capture within the same second does not overwrite the first.
     */
    private static File freeFile(File dir, String timeStamp, String suffix) {
        File file = new File(dir, "Pictar_" + timeStamp + suffix);
        // Probes _1, _2 and so on until exists() is false. For example, with Pictar_<stamp>.jpeg
        // and Pictar_<stamp>_1.jpeg present, the result is Pictar_<stamp>_2.jpeg. A .jpeg and a
        // .dng from the same second never collide, because the suffix differs.
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, "Pictar_" + timeStamp + "_" + i + suffix);
        }
        return file;
    }

    /**
     * Sets the orientation tag and, for JPEG output, writes it into the file with saveAttributes.
     * Other formats keep the tag in memory only.
     */
    private static void setOrientationTOExif(ScreenOrientation orientation, File file) throws IOException {
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        int exifOrientation;
        // Turns the screen orientation into the rotation a viewer should apply; any value not
        // listed gets no rotation.
        switch (orientation) {
            case LANDSCAPE: {
                exifOrientation = ExifInterface.ORIENTATION_ROTATE_90;
                break;
            }
            case REVERSED_PORTRAIT: {
                exifOrientation = ExifInterface.ORIENTATION_ROTATE_180;
                break;
            }
            case REVERSED_LANDSCAPE: {
                exifOrientation = ExifInterface.ORIENTATION_ROTATE_270;
                break;
            }
            default:
                exifOrientation = ExifInterface.ORIENTATION_NORMAL;
                break;
        }

        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation));
        if (file.getName().endsWith(".jpeg")) {
            exif.saveAttributes();
        }
    }

    static File getVideoFilePath(File outputPath, boolean isTemporary) {

        String suffixToAdd = addTempSuffix(isTemporary, ".mp4");
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        // Unlike photo names, this path is not checked against existing files, so two calls within
        // the same second return the same path.
        return new File(outputPath, "Pictar_" + timeStamp + suffixToAdd);
    }

    private static String addTempSuffix(boolean isTemporary, String suffixToAdd) {
        if (isTemporary) {
            suffixToAdd += TMP_SUFFIX;
        }
        return suffixToAdd;
    }

    static Observable<ImageReader> createOnImageAvailableObservable(ImageReader reader) {
        return Observable.create(emitter -> {
            // A null Handler makes ImageReader call the listener on the subscribing thread's
            // Looper, so subscription has to happen on a thread that has one. The emitted item is
            // the reader itself, and the subscriber has to acquire the Image from it.
            reader.setOnImageAvailableListener(r -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(r);
                }
            }, null);
            // Disposal removes the listener, so the reader stops holding a reference to this
            // emitter.
            emitter.setCancellable(() -> reader.setOnImageAvailableListener(null, null));
        });
    }

    static File getSoundFilePath(File outputPath) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String suffixToAdd = addTempSuffix(true, ".wav");
        return new File(outputPath, "Pictar_" + timeStamp + suffixToAdd);
    }
}
