/*
 * Records the microphone sample blocks that SignalCommandManager emits into a 16-bit mono PCM WAV
 * file. startFileAudioRecord opens the file and writes 44 placeholder bytes. It then subscribes to
 * the audio stream, so each block is written little-endian and counted, and it starts signal
 * detection. stopFileAudioRecord disposes both subscriptions, closes the stream and overwrites the
 * placeholder with a header built from the byte count. The stream and count are shared across
 * threads and touched only under the instance lock.
 */
package com.miderex.pictar.sound;

import io.reactivex.disposables.CompositeDisposable;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Writes the microphone samples that the signal command manager reads to a 16-bit mono PCM WAV
 * file. Detection is kept running while a file is being recorded.
 */
@Singleton
public class SoundRecorder implements ISoundRecorder {

    /**
     * 12 bytes of RIFF descriptor, 24 of fmt chunk and 8 of data chunk header.
     */
    private static final int HEADER_SIZE = 44;
    private static final int BITS_PER_SAMPLE = 16;

    private final SignalCommandManager signalCommandManager;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private OutputStream outputStream;
    private String filePath;
    /**
     * Sample bytes written since start; becomes the data chunk size in the header.
     */
    private long dataSize;

    @Inject
    SoundRecorder(SignalCommandManager signalCommandManager) {
        this.signalCommandManager = signalCommandManager;
    }

    @Override
    public synchronized void startFileAudioRecord(String filePath) throws FileNotFoundException {
        outputStream = new BufferedOutputStream(new FileOutputStream(filePath));
        this.filePath = filePath;
        dataSize = 0;
        try {
            // Room for the header, which is written with the final sizes when recording stops.
            outputStream.write(new byte[HEADER_SIZE]);
        } catch (IOException e) {
            // With the stream nulled, writeSamples and stopFileAudioRecord do nothing, so no
            // header is written; the IOException is rethrown to fit the declared exception.
            closeQuietly();
            throw new FileNotFoundException(e.getMessage());
        }
        disposables.add(signalCommandManager.getAudioData().subscribe(this::writeSamples, throwable -> {
        }));
        disposables.add(signalCommandManager.startSignalDetection().subscribe(command -> {
        }, throwable -> {
        }));
    }

    @Override
    public synchronized void stopFileAudioRecord() throws IOException {
        // Disposing first stops new blocks; a block already waiting on the lock finds the stream
        // null and is dropped.
        disposables.clear();
        if (outputStream == null) {
            return;
        }
        outputStream.close();
        outputStream = null;
        // Opened at position 0, "rw" overwrites only the placeholder bytes and keeps the samples
        // after them.
        try (RandomAccessFile file = new RandomAccessFile(filePath, "rw")) {
            file.write(getHeader(dataSize));
        }
    }

    private synchronized void writeSamples(short[] samples) throws IOException {
        if (outputStream == null) {
            return;
        }
        // Low byte first: sample 0x1234 becomes 0x34, 0x12; -2 (0xFFFE) becomes 0xFE, 0xFF.
        byte[] bytes = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            bytes[2 * i] = (byte) samples[i];
            bytes[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        outputStream.write(bytes);
        dataSize += bytes.length;
    }

    private void closeQuietly() {
        try {
            outputStream.close();
        } catch (IOException ignored) {
        }
        outputStream = null;
    }

    private static byte[] getHeader(long dataSize) {
        // One channel of two bytes per sample, so two bytes per sample of the rate.
        int byteRate = SignalCommandManager.SAMPLE_RATE * BITS_PER_SAMPLE / 8;
        byte[] header = new byte[HEADER_SIZE];
        putText(header, 0, "RIFF");
        // Everything after these first 8 bytes: 1000 data bytes give 1036.
        putInt(header, 4, (int) (dataSize + HEADER_SIZE - 8));
        putText(header, 8, "WAVE");
        putText(header, 12, "fmt ");
        // fmt chunk length 16, format 1 (PCM), 1 channel.
        putInt(header, 16, 16);
        putShort(header, 20, 1);
        putShort(header, 22, 1);
        putInt(header, 24, SignalCommandManager.SAMPLE_RATE);
        putInt(header, 28, byteRate);
        // Block align: bytes per frame for one channel.
        putShort(header, 32, BITS_PER_SAMPLE / 8);
        putShort(header, 34, BITS_PER_SAMPLE);
        putText(header, 36, "data");
        putInt(header, 40, (int) dataSize);
        return header;
    }

    private static void putText(byte[] header, int offset, String text) {
        for (int i = 0; i < text.length(); i++) {
            header[offset + i] = (byte) text.charAt(i);
        }
    }

    /**
     * Little-endian as two halves: 0x00012345 becomes 45 23 01 00.
     */
    private static void putInt(byte[] header, int offset, int value) {
        putShort(header, offset, value);
        putShort(header, offset + 2, value >> 16);
    }

    private static void putShort(byte[] header, int offset, int value) {
        header[offset] = (byte) value;
        header[offset + 1] = (byte) (value >> 8);
    }
}
