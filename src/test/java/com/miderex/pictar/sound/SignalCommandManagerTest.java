/*
 * Feeds synthesized tones through Robolectric's AudioRecord shadow to SignalCommandManager and
 * checks three things: the button codes PhysicalButtonsManager emits, the case kind stored, and
 * the WAV file SoundRecorder writes. Samples go through a queue that the shadow drains. Once the
 * queue is empty, the shadow returns silence and counts the silent reads, which is how the test
 * knows a chunk was consumed. Preferences are a proxy over a map, so the manager's reads and
 * writes of the case flags can be checked directly.
 */
package com.miderex.pictar.sound;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.miderex.pictar.repository.LocalData;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import static org.robolectric.Shadows.shadowOf;

/** Tones synthesized into the AudioRecord shadow, decoded to button codes and recorded to WAV. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignalCommandManagerTest {
    /**
     * Backs the proxied preferences; it is written from the manager's threads, hence a concurrent
     * map.
     */
    private final Map<String, Boolean> stored = new ConcurrentHashMap<>();
    private final ConcurrentLinkedQueue<short[]> queue = new ConcurrentLinkedQueue<>();
    /**
     * Silent reads since samples were last delivered; reset whenever samples are delivered.
     */
    private final AtomicInteger silentReads = new AtomicInteger();
    private final SignalCommandManager manager = new SignalCommandManager(prefs(), new FancyCaseFrequencies(),
            new RegularCaseFrequencies());
    private final PhysicalButtonsManager buttons = new PhysicalButtonsManager(manager);
    /**
     * Running sample index shared by all tones() calls, so consecutive tones continue one another.
     */
    private int time;

    @Before
    public void feedMicrophone() {
        // Seeded so the proxy's boolean getters return false; regular is left unset, so reading it
        // later requires the manager to have stored it.
        stored.put("firstCheck", false);
        stored.put("fancy", false);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                short[] next = queue.peek();
                if (next == null) {
                    silentReads.incrementAndGet();
                    // With nothing queued, the read is all zeros and full length, after a 2 ms
                    // pause that keeps the reader from spinning.
                    java.util.Arrays.fill(data, offset, offset + size, (short) 0);
                    try { Thread.sleep(2); } catch (InterruptedException ignored) { }
                    return size;
                }
                // Returns at most the chunk's length; a chunk of length L read with size S < L
                // gives S samples and requeues the last L − S.
                int n = Math.min(size, next.length);
                System.arraycopy(next, 0, data, offset, n);
                silentReads.set(0);
                if (n < next.length) queue.add(java.util.Arrays.copyOfRange(next, n, next.length));
                queue.poll();
                return n;
            }
        });
    }

    @After
    public void stop() {
        // Listening stops before the source is cleared.
        buttons.closeButtonsListener();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void fancyMainButtonIsPressedThenReleasedAndTellsTheCase() throws Exception {
        stored.put("firstCheck", true);
        TestObserver<PhysicalButton> observer = buttons.getButtonsObservable().test();
        // Three frames of two summed sines, with the first check pending.
        play(tones(3, 18657, 19157));
        // One code arrives before the looper runs; the second is posted with a delay and appears
        // only after 600 ms of looper time.
        assertEquals(1, observer.values().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        observer.assertValues(new PhysicalButton(1), new PhysicalButton(10));
        assertTrue(stored.get("fancy"));
        assertFalse(stored.get("regular"));
        assertFalse(stored.get("firstCheck"));
    }

    @Test
    public void regularWheelStepsGiveTheirCodesOncePerStep() throws Exception {
        TestObserver<PhysicalButton> observer = buttons.getButtonsObservable().test();
        // Each two-frame tone yields exactly one code: 9 for the first pair and 3 for the second.
        play(tones(2, 17863, 18136));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        play(tones(2, 17863, 18518));
        observer.assertValues(new PhysicalButton(9), new PhysicalButton(3));
    }

    @Test
    public void silenceNoiseAndACommandToneWithoutTheCaseToneGiveNothing() throws Exception {
        stored.put("firstCheck", true);
        TestObserver<PhysicalButton> observer = buttons.getButtonsObservable().test();
        short[] noise = new short[SignalCommandManager.FFT_SIZE * 3];
        Random random = new Random(1);
        // Gaussian noise with a fixed seed, so every run hears the same samples.
        for (int i = 0; i < noise.length; i++) noise[i] = (short) (random.nextGaussian() * 4000);
        play(new short[SignalCommandManager.FFT_SIZE * 3]);
        play(noise);
        // One sine on its own.
        play(tones(3, 19157));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        observer.assertNoValues();
        // Nothing was decoded, so the pending first check stays set.
        assertTrue(stored.get("firstCheck"));
    }

    @Test
    public void recordingWritesAWavFileWithTheSamplesRead() throws Exception {
        File file = File.createTempFile("sound", ".wav.tmp");
        short[] samples = tones(1, 1000);
        // Queued before recording starts, so the first reads return these samples.
        queue.add(samples);
        SoundRecorder recorder = new SoundRecorder(manager);
        recorder.startFileAudioRecord(file.getPath());
        waitForSilence();
        recorder.stopFileAudioRecord();
        // WAV fields are little-endian.
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        byte[] tag = new byte[4];
        wav.get(tag);
        assertEquals("RIFF", new String(tag, "US-ASCII"));
        // The RIFF size counts the bytes after its first eight.
        assertEquals(wav.capacity() - 8, wav.getInt());
        wav.get(tag);
        assertEquals("WAVE", new String(tag, "US-ASCII"));
        // Offset 20 skips the "fmt " tag and its chunk length.
        wav.position(20);
        // PCM format 1, one channel, 44100 Hz, byte rate 88200 = 44100 × 1 channel × 2 bytes,
        // block align 2, and 16 bits per sample.
        assertArrayEquals(new int[]{1, 1, 44100, 88200, 2, 16},
                new int[]{wav.getShort(), wav.getShort(), wav.getInt(), wav.getInt(), wav.getShort(), wav.getShort()});
        wav.get(tag);
        assertEquals("data", new String(tag, "US-ASCII"));
        // After the 44-byte header, the data chunk's size covers the rest of the file.
        assertEquals(wav.capacity() - 44, wav.getInt());
        short[] written = new short[samples.length];
        // The short view keeps the buffer's little-endian order and starts at offset 44.
        wav.asShortBuffer().get(written);
        assertArrayEquals(samples, written);
    }

    private short[] tones(int frames, double... frequencies) {
        // Each frame is FFT_SIZE samples, and each sine has amplitude 8000, so two summed stay
        // inside the short range.
        short[] samples = new short[SignalCommandManager.FFT_SIZE * frames];
        for (int i = 0; i < samples.length; i++, time++) {
            double value = 0;
            for (double f : frequencies) value += 8000 * Math.sin(2 * Math.PI * f * time / SignalCommandManager.SAMPLE_RATE);
            samples[i] = (short) value;
        }
        return samples;
    }

    private void play(short[] samples) throws InterruptedException {
        queue.add(samples);
        waitForSilence();
    }

    /** Waits until the samples queued were read and two silent frames have followed them. */
    private void waitForSilence() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Waits for an empty queue and at least three silent reads, up to 10 s of real time; the
        // queue check after the loop fails the test on timeout.
        while (!(queue.isEmpty() && silentReads.get() >= 3) && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertTrue(queue.isEmpty());
    }

    private LocalData prefs() {
        // A dynamic proxy answering only the five case-flag methods; any other call throws, so the
        // manager touching other preferences fails the test.
        return (LocalData) Proxy.newProxyInstance(LocalData.class.getClassLoader(), new Class<?>[]{LocalData.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isFirstCheckCase": return stored.get("firstCheck");
                        case "setIsFancyFirstCheck": return stored.put("firstCheck", (Boolean) args[0]);
                        case "isFancy": return stored.get("fancy");
                        case "setIsFancy": return stored.put("fancy", (Boolean) args[0]);
                        case "setIsRegular": return stored.put("regular", (Boolean) args[0]);
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
