/*
 * Runs FFmpeg on a recorded video to make either a boomerang clip (the video followed by its
 * reverse) or a loop clip, registers the result with the media scanner, and reports progress on a
 * Boolean stream. The instance is shared, so each job's paths, orientation and current step are
 * kept in fields. The asynchronous FFmpeg callbacks read those fields, so starting a new job while
 * one runs changes what the callbacks act on. A boomerang is one command; a loop is three commands
 * chained through completionFlow, each started after the previous one succeeds.
 */
package com.miderex.pictar.camera;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.miderex.pictar.camera.camera2rx.ImageSaverRxWrapper;
import com.miderex.pictar.utils.MyLog;
import com.miderex.pictar.utils.ScreenOrientation;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VideoModeEffects {

  private static final String TAG = "VideoModeEffects";
  public static final int DURATION_MIN_BOOMERANG = 2000;
  public static final int DURATION_MAX_BOOMERANG = 3500;
  public static final int DURATION_MIN_LOOP = 3500;
  public static final int DURATION_MAX_LOOP = 4500;

  private static final int CHOICE_REGULAR = 0;
  private static final int CHOICE_LOOP_FIRST_STEP = 1;
  private static final int CHOICE_LOOP_SECOND_STEP = 2;
  private static final int CHOICE_LOOP_THIRD_STEP = 3;

  private Context context;
  private FFmpeg ffmpeg;

  private int choice;
  private File mFile;
  private boolean isLandscape;

  private String videoTempFile;
  private String audioTempFile;
  private String loopStep1Output;
  private String loopStep2Output;

  /**
   * Subscribers get true when a job's first command starts and false when it completes or fails;
   * later loop steps emit nothing extra.
   */
  private PublishSubject<Boolean> isVideoEditingInProcess = PublishSubject.create();

  @Inject
  VideoModeEffects(Context context) {
    this.context = context;
    // The binary is loaded as soon as the object is built; load success, load failure and any
    // exception thrown here are all ignored.
    loadFFMpegBinary();
  }

  private void loadFFMpegBinary() {
    try {
      if (ffmpeg == null) {
        ffmpeg = FFmpeg.getInstance(context);
      }
      ffmpeg.loadBinary(new LoadBinaryResponseHandler() {

        @Override
        public void onFailure() {
        }

        @Override
        public void onSuccess() {
        }
      });
    } catch (Exception e) {

    }
  }

  private void execFFmpegBinary(String[] command) {

    try { //execute the command we have

      // The callbacks run asynchronously and read choice and the path fields when they fire, not
      // when the command was submitted.
      ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
        @Override
        public void onFailure(String s) {
          MyLog.debugLog(TAG, "onFailure: " + s);
          deleteTempVideosOnFailure();
          isVideoEditingInProcess.onNext(false);
        }

        @Override
        public void onSuccess(String s) {
          MyLog.debugLog(TAG, "onSuccess: ");

          //Make flow according to choice (Regular video, loop step 1, 2, 3)
          completionFlow();

        }

        @Override
        public void onProgress(String s) {
          MyLog.debugLog(TAG, "onProgress: ");
        }

        @Override
        public void onStart() {
          MyLog.debugLog(TAG, "onStart: ");
          // Only the first command of a job signals a start, so a loop emits true once rather than
          // three times.
          if (choice == CHOICE_REGULAR || choice == CHOICE_LOOP_FIRST_STEP) {
            //signal that processing has started
            isVideoEditingInProcess.onNext(true);

          }
        }

        @Override
        public void onFinish() {
          MyLog.debugLog(TAG, "onFinish: ");

        }
      });
    } catch (FFmpegCommandAlreadyRunningException e) {
      // do nothing for now
    }
  }

  /**
   * choice tells which stage just succeeded. A regular job or step three deletes the inputs and
   * publishes mFile; steps one and two schedule the next step.
   */
  private void completionFlow() {
    switch (choice) {
      case CHOICE_REGULAR:
        deleteTempVideoAudioFiles();
        broadcastNewFile(mFile);
        //signal that processing has finished
        isVideoEditingInProcess.onNext(false);
        break;

      case CHOICE_LOOP_FIRST_STEP:
        //run second step with a little delay
        new Handler().postDelayed(() -> executeLoopStepTwo(), 500);
        break;

      case CHOICE_LOOP_SECOND_STEP:
        //run third step with a little delay
        new Handler().postDelayed(() -> executeLoopStepThree(), 500);
        break;

      case CHOICE_LOOP_THIRD_STEP:
        deleteTempVideoAudioFiles();
        deleteLoopTempVideoFiles();
        broadcastNewFile(mFile);
        //signal that processing has finished
        isVideoEditingInProcess.onNext(false);
        break;
    }
  }

  public void executeBoomerangEditing(String input, String audio, File output, ScreenOrientation currentOrientation) {
    choice = CHOICE_REGULAR;
    videoTempFile = input;
    audioTempFile = audio;
    mFile = ImageSaverRxWrapper.getVideoFilePathAsGif(output, false);
    isLandscape = (currentOrientation == ScreenOrientation.LANDSCAPE);
    String outputVideoName = mFile.getPath();

    float duration = getVideoDuration(input);
    MyLog.debugLog(TAG, "VideoModeEffects long video: " + duration);
    // The filter reverses a copy of the input, buffers it with fifo and concatenates the original
    // and then the reversed copy; in portrait, transpose=1 rotates the result 90 degrees
    // clockwise. A 2.0 s input gives a 4.0 s output.
    execFFmpegBinary(new String[]{"-ss", "0", "-t", "" + duration, "-y", "-i", input,
        "-preset", "ultrafast", "-filter_complex",
        "[0:v]reverse,fifo[r];[0:v][r] concat=n=2:v=1" + (!isLandscape? ",transpose=1" : "") +
            "[v]", "-map", "[v]", outputVideoName});
  }

  public void executeLoopEditing(String input, String audio, File output, ScreenOrientation currentOrientation) {
    videoTempFile = input;
    audioTempFile = audio;
    // Here mFile starts as the caller's file. Steps one and two derive their outputs from it, and
    // step three replaces it with the final path.
    mFile = output;
    isLandscape = (currentOrientation == ScreenOrientation.LANDSCAPE);
    executeLoopStepOne();
  }

  private void executeLoopStepOne() {
    choice = CHOICE_LOOP_FIRST_STEP;
    String output = ImageSaverRxWrapper.getVideoFilePath(mFile, false).getPath();
    loopStep1Output = output;

    // Cuts the first second of the input, rotating it with transpose=1 in portrait; step three
    // later overlays this clip at the end of step two's clip.
    execFFmpegBinary(isLandscape ? new String[]{"-ss", "0", "-t", "1", "-y", "-i", videoTempFile,
            "-preset", "ultrafast", output} :
        new String[]{"-ss", "0", "-t", "1", "-y", "-i", videoTempFile,
            "-vf", "transpose=1", "-preset", "ultrafast", output});
  }

  private void executeLoopStepTwo() {
    choice = CHOICE_LOOP_SECOND_STEP;
    String output = ImageSaverRxWrapper.getVideoFilePath(mFile, false).getPath();
    loopStep2Output = output;

    // Starts at 1 s and asks for the full input length, so with a 4.5 s input it reads from 1 s to
    // the end, giving about 3.5 s.
    float duration = getVideoDuration(videoTempFile);
    MyLog.debugLog(TAG, "VideoModeEffects long video: " + duration);
    execFFmpegBinary(isLandscape?
        new String[]{"-ss", "1", "-t", ""+duration, "-i", videoTempFile, "-preset", "ultrafast",
        output} :
        new String[]{"-ss", "1", "-t", ""+duration, "-i", videoTempFile,
            "-vf", "transpose=1", "-preset", "ultrafast",
            output});


  }

  private void executeLoopStepThree() {
    choice = CHOICE_LOOP_THIRD_STEP;
    mFile = ImageSaverRxWrapper.getVideoFilePathAsGif(mFile, false);
    String outputVideoName = mFile.getPath();

    float duration = getVideoDuration(loopStep2Output);
    MyLog.debugLog(TAG, "VideoModeEffects short video: " + duration);
    // Stacks three inputs: a white 720x480 canvas (transposed in portrait) trimmed to step two's
    // length, then the one-second opening clip delayed to start at duration minus 1, then step
    // two's clip on top, fading out over its last second. With a duration of 3.5, the fade and the
    // opening clip both start at 2.5, so the end blends back into the start.
    execFFmpegBinary(new String[] {"-i", loopStep2Output, "-i", loopStep1Output,
        "-f", "lavfi", "-i", "color=white:size=720x480", "-filter_complex",
        "[0:v]fade=t=out:st="+(duration - 1)+":d=1:alpha=1,setpts=PTS-STARTPTS[va0]; " +
            "[1:v]setpts=PTS-STARTPTS+" + (duration - 1) + "/TB[va1];[2:v]trim=duration=" +
            duration + (isLandscape? "" : ",transpose=1") + "[over];" +
            "[over][va1]overlay[over1];[over1][va0]overlay=format=yuv420[outv]",
        "-preset", "ultrafast", "-map", "[outv]", outputVideoName
        });
  }

  private void broadcastNewFile(File file) {
    Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    // The scanner broadcast makes the media store index the finished file.
    scanFileIntent.setData(Uri.fromFile(new File(file.getAbsolutePath())));
    context.sendBroadcast(scanFileIntent);
  }

  private void deleteTempVideoAudioFiles() {
    if (videoTempFile != null && !videoTempFile.isEmpty()) {
      File temp = new File(videoTempFile);
      temp.delete();
    }

    if (audioTempFile != null && !audioTempFile.isEmpty()) {
      File temp = new File(audioTempFile);
      temp.delete();
    }
  }

  private void deleteLoopTempVideoFiles() {

    if (loopStep1Output != null && !loopStep1Output.isEmpty()) {
      File temp = new File(loopStep1Output);
      temp.delete();
    }

    if (loopStep2Output != null && !loopStep2Output.isEmpty()) {
      File temp = new File(loopStep2Output);
      temp.delete();
    }
  }

  private float getVideoDuration(String path) {
    MediaMetadataRetriever mediaMetadataRetriever = null;
    mediaMetadataRetriever = new MediaMetadataRetriever();
    mediaMetadataRetriever.setDataSource(context, Uri.fromFile(new File(path)));
    // The duration metadata is in milliseconds; dividing by 1000 as a float turns 3500 into 3.5
    // seconds.
    float duration =    Long.parseLong(mediaMetadataRetriever.extractMetadata
        (MediaMetadataRetriever.METADATA_KEY_DURATION));
    try {
      mediaMetadataRetriever.release();
    } catch (IOException e) {
      MyLog.debugLog(TAG, "getVideoDuration: " + e);
    }
    return (duration/1000);

  }

  private void deleteTempVideosOnFailure() {
    switch (choice) {
      case CHOICE_REGULAR:
        deleteTempVideoAudioFiles();
        break;

      // If any loop step fails, both intermediate clips and both inputs are deleted, whichever of
      // them exist.
      case CHOICE_LOOP_FIRST_STEP:
      case CHOICE_LOOP_SECOND_STEP:
      case CHOICE_LOOP_THIRD_STEP:
        deleteLoopTempVideoFiles();
        deleteTempVideoAudioFiles();

        break;
    }
  }

  public Observable<Boolean> getVideoEditingInProcessObservable() {
    // The subject is hot, so a subscriber sees only events emitted after it subscribes.
    return isVideoEditingInProcess.share();
  }

}
