/*
 * Wraps one Android AudioRecord that captures mono 16-bit PCM from the microphone at the sample
 * rate the caller passes in. Its buffer is the smallest size the platform reports for that format.
 * Callers start recording, pull samples with read, then stop and release, and each method forwards
 * straight to the AudioRecord built in the constructor.
 */
package com.miderex.pictar.sound;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class AudioWrapper {
    public static final int CHANNEL_IN_MONO = AudioFormat.CHANNEL_IN_MONO;
    public static final int CHANNEL_IN_STEREO = AudioFormat.CHANNEL_IN_STEREO;
    /**
     * The recorder is built with this mask and ENCODING; the other public channel and encoding
     * constants do not affect it.
     */
    static final int CHANNEL_MASK = CHANNEL_IN_MONO;
    public static final int ENCODING_PCM_16BIT = AudioFormat.ENCODING_PCM_16BIT;
    public static final int ENCODING_PCM_8BIT = AudioFormat.ENCODING_PCM_8BIT;
    public static final int ENCODING_PCM_FLOAT = AudioFormat.ENCODING_PCM_FLOAT;
    static final int ENCODING = ENCODING_PCM_16BIT;
    private static final int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
    private AudioRecord audioRecord;

    AudioWrapper(int sampleRate) {
        // The platform minimum for this rate, mono and 16-bit sets the internal buffer, so samples
        // must be read often enough to keep it from filling.
        int bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRate,
                CHANNEL_MASK, ENCODING);

        audioRecord = new AudioRecord(AUDIO_SOURCE, sampleRate, CHANNEL_MASK,
                ENCODING, bufferSizeInBytes);
    }

    public void startRecording() {
        audioRecord.startRecording();
    }

    /**
     * Returns the number of shorts written into audioData starting at offsetInShorts, or a
     * negative AudioRecord error code.
     */
    public int read(short[] audioData, int offsetInShorts, int sizeInShorts) {
        return audioRecord.read(audioData, offsetInShorts, sizeInShorts);
    }

    public void stop() {
        audioRecord.stop();
    }

    public void release() {
        audioRecord.release();
    }
}
