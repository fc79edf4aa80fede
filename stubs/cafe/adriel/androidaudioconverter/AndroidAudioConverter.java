// Stand-in for cafe.adriel.androidaudioconverter.AndroidAudioConverter (AndroidAudioConverter, not
// served by any registry here): loads the FFmpeg binary it converts with (FFmpegAndroid, which is
// served) and reports success or failure to the callback.
package cafe.adriel.androidaudioconverter;

import android.content.Context;

import cafe.adriel.androidaudioconverter.callback.ILoadCallback;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

public class AndroidAudioConverter {
    public static void load(Context context, final ILoadCallback callback) {
        try {
            FFmpeg.getInstance(context).loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onFailure() {
                    callback.onFailure(new Exception("Failed to load FFmpeg"));
                }
            });
        } catch (Exception | LinkageError e) {
            // No FFmpeg build for this CPU, or its architecture probe cannot be linked.
            callback.onFailure(e instanceof Exception ? (Exception) e : new Exception(e));
        }
    }
}
