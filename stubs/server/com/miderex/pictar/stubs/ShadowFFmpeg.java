// Stand-in for the Android ffmpeg program that FFmpegAndroid's FFmpeg (served) runs: a Robolectric
// shadow of FFmpeg that runs the machine's own ffmpeg (found on PATH) instead. loadBinary reports
// success when the machine has ffmpeg, failure when not; execute runs ffmpeg with the app's
// arguments on a background thread and reports to the handler on the main looper: start, each
// output line as progress, then success or failure with the whole output, then finish.
// Registered for every test and the start in src/test/resources/robolectric.properties.
package com.miderex.pictar.stubs;

import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpegLoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FFmpeg.class)
public class ShadowFFmpeg {
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean running;

    /** The machine's ffmpeg on PATH, or null. */
    private static File machineFfmpeg() {
        for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator)) {
            File file = new File(dir, "ffmpeg");
            if (file.isFile() && file.canExecute()) {
                return file;
            }
        }
        return null;
    }

    @Implementation
    protected void loadBinary(FFmpegLoadBinaryResponseHandler handler) {
        handler.onStart();
        // Success depends only on ffmpeg being on the host's PATH. The library instead installs
        // its bundled binary for the device, so success here says nothing about a device.
        boolean found = machineFfmpeg() != null;
        main.post(() -> {
            if (found) {
                handler.onSuccess();
            } else {
                handler.onFailure();
            }
            handler.onFinish();
        });
    }

    @Implementation
    protected void execute(String[] command, FFmpegExecuteResponseHandler handler)
            throws FFmpegCommandAlreadyRunningException {
        if (running) {
            throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running");
        }
        running = true;
        handler.onStart();
        Thread thread = new Thread(() -> run(command, handler), "ffmpeg");
        thread.setDaemon(true);
        thread.start();
    }

    private void run(String[] command, FFmpegExecuteResponseHandler handler) {
        StringBuilder output = new StringBuilder();
        boolean success = false;
        File ffmpeg = machineFfmpeg();
        try {
            if (ffmpeg == null) {
                throw new IOException("no ffmpeg on PATH");
            }
            List<String> args = new ArrayList<>();
            args.add(ffmpeg.getPath());
            args.addAll(Arrays.asList(command));
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            process.getOutputStream().close();
            try (BufferedReader lines = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = lines.readLine()) != null; ) {
                    output.append(line).append('\n');
                    String progress = line;
                    main.post(() -> handler.onProgress(progress));
                }
            }
            success = process.waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            output.append(e.getMessage());
        }
        boolean succeeded = success;
        main.post(() -> {
            running = false;
            if (succeeded) {
                handler.onSuccess(output.toString());
            } else {
                handler.onFailure(output.toString());
            }
            handler.onFinish();
        });
    }
}
