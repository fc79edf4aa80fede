/*
 * Each start command carries one job, chosen by its action, and every path of that job ends in
 * stopSelf with the job's own startId. Image jobs take the bitmap from a static hand-off slot and
 * compress it on an io thread. Video jobs run through FFmpeg's asynchronous load and execute
 * callbacks, and fall back to renaming the bare video when the sound is missing or FFmpeg fails.
 * Each saved file is broadcast for scanning and recorded through LocalData.
 */
package com.miderex.pictar.camera;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.camera.camera2rx.ImageSaverRxWrapper;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.utils.MyLog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Finishes captures off the camera screen. "Start save video" joins a recorded video with its
 * separately recorded sound into the final Pictar_<time>.mp4; "Start save image" writes the
 * filtered bitmap handed over through saveBitmap over the photo at "filePath". Each finished file
 * is announced to the media scanner.
 */
public class SaveVideoImageService extends Service {
    private static final String TAG = SaveVideoImageService.class.getName();

    public static final String ACTION_SAVE_VIDEO = "Start save video";
    public static final String ACTION_SAVE_IMAGE = "Start save image";
    /**
     * 100 is the highest JPEG quality that Bitmap.compress accepts.
     */
    private static final int JPEG_QUALITY = 100;

    /**
     * The bitmap to save next; it is handed over here because pixel data is too large for an
     * intent.
     */
    private static Bitmap pendingBitmap;

    LocalData prefs;

    /**
     * This must be called before the image action is started. A second call before then replaces
     * the first bitmap.
     */
    public static synchronized void saveBitmap(Bitmap bitmap) {
        pendingBitmap = bitmap;
    }

    /**
     * Taking the bitmap also clears the slot, so each bitmap is saved at most once.
     */
    private static synchronized Bitmap takeBitmap() {
        Bitmap bitmap = pendingBitmap;
        pendingBitmap = null;
        return bitmap;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Guards against a null intent, which is treated as an unknown action.
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_SAVE_IMAGE.equals(action)) {
            saveImage((String) intent.getSerializableExtra("filePath"), startId);
        } else if (ACTION_SAVE_VIDEO.equals(action)) {
            saveVideo((File) intent.getSerializableExtra("file"), (File) intent.getSerializableExtra("wavFile"),
                    (File) intent.getSerializableExtra("videoFile"), startId);
        } else {
            // stopSelf(startId) stops the service only if no newer start has arrived, so
            // overlapping jobs keep it alive.
            stopSelf(startId);
        }
        // If the process is killed, the service is not recreated to redeliver the job.
        return START_NOT_STICKY;
    }

    private void saveImage(String filePath, int startId) {
        // The bitmap is taken before the path is checked, so a missing path still discards it.
        Bitmap bitmap = takeBitmap();
        if (bitmap == null || filePath == null) {
            stopSelf(startId);
            return;
        }
        File file = new File(filePath);
        // Encoding runs on an io thread. Both outcomes then come back to the main thread, where
        // the broadcast and stopSelf run.
        Completable.fromAction(() -> {
            // try-with-resources closes the stream on failure too, and an open or write exception
            // reaches the error handler.
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    broadcastNewFile(file);
                    stopSelf(startId);
                }, e -> {
                    MyLog.debugLog(TAG, "Image save failed: " + e.getMessage());
                    stopSelf(startId);
                });
    }

    /**
     * Muxes the video with the sound (encoded to AAC) through FFmpeg. Without a sound file, or when
     * FFmpeg fails, the video alone is kept under the final name.
     */
    private void saveVideo(File directory, File soundFile, File videoFile, int startId) {
        // Without a readable video file there is nothing to save.
        if (directory == null || videoFile == null || !videoFile.exists()) {
            stopSelf(startId);
            return;
        }
        File output = ImageSaverRxWrapper.getVideoFilePath(directory, false);
        // A sound file that is absent or empty (0 bytes) skips FFmpeg entirely.
        if (soundFile == null || !soundFile.exists() || soundFile.length() == 0) {
            keepVideoOnly(videoFile, soundFile, output, startId);
            return;
        }
        FFmpeg ffmpeg = FFmpeg.getInstance(this);
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onSuccess() {
                    mux(ffmpeg, videoFile, soundFile, output, startId);
                }

                @Override
                public void onFailure() {
                    keepVideoOnly(videoFile, soundFile, output, startId);
                }
            });
        } catch (Exception e) {
            // A synchronous exception from loadBinary falls back the same way as its onFailure
            // callback.
            keepVideoOnly(videoFile, soundFile, output, startId);
        }
    }

    private void mux(FFmpeg ffmpeg, File videoFile, File soundFile, File output, int startId) {
        try {
            // The FFmpeg arguments work as follows: -y overwrites the output; the two maps take
            // the first video stream of input 0 and the first audio stream of input 1; the video
            // is copied without re-encoding; the audio is encoded to AAC, with -strict
            // experimental permitting that encoder; and -shortest ends the output with the shorter
            // stream.
            ffmpeg.execute(new String[]{"-y", "-i", videoFile.getPath(), "-i", soundFile.getPath(),
                    "-map", "0:v:0", "-map", "1:a:0", "-c:v", "copy", "-c:a", "aac", "-strict", "experimental",
                    "-shortest", output.getPath()}, new ExecuteBinaryResponseHandler() {
                @Override
                public void onSuccess(String message) {
                    // The inputs are deleted only after a successful mux.
                    videoFile.delete();
                    soundFile.delete();
                    broadcastNewFile(output);
                    stopSelf(startId);
                }

                @Override
                public void onFailure(String message) {
                    MyLog.debugLog(TAG, "Video and sound mux failed: " + message);
                    // Any partial output is removed first, so the rename in keepVideoOnly targets
                    // a free name.
                    output.delete();
                    keepVideoOnly(videoFile, soundFile, output, startId);
                }
            });
        } catch (Exception e) {
            keepVideoOnly(videoFile, soundFile, output, startId);
        }
    }

    private void keepVideoOnly(File videoFile, File soundFile, File output, int startId) {
        // If the rename fails, no broadcast is sent and the video stays at its recorded path. The
        // sound file is deleted either way.
        if (videoFile.renameTo(output)) {
            broadcastNewFile(output);
        }
        if (soundFile != null) {
            soundFile.delete();
        }
        stopSelf(startId);
    }

    private void broadcastNewFile(File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        sendBroadcast(intent);
        // Runs after every broadcast, whether the file is an image or a video.
        prefs.setIsSavedPicture(1);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
