/*
 * Turns microphone audio into grip commands. startSignalDetection builds one shared observable
 * whose source, readSignal, records on a new thread and fills frames of FFT_SIZE samples. For each
 * full frame it emits the result of getCommand, and it also pushes every block it reads to
 * audioData. getCommand computes a decibel spectrum with a Hann window and an FFT. It settles the
 * case type in prefs during the first check, then matches the dual tone, a command tone and the
 * low-battery tone through the case's BaseFrequencies. stopSignalDetection ends the loop by
 * clearing the running flag of the latest run.
 */
package com.miderex.pictar.sound;

import com.miderex.pictar.repository.LocalData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Listens to the microphone for the grip's tones. Each frame of FFT_SIZE samples is turned into a
 * spectrum; a frame holds a command when the case's dual tone and one of its command tones both
 * stand above the noise. While the first case check is pending, the case is told from which dual
 * tone is heard.
 */
public class SignalCommandManager {

    /**
     * One frame of 4096 samples lasts about 92.9 ms at this rate, and one bin is 44100 / 4096 ≈
     * 10.77 Hz wide.
     */
    public static final int SAMPLE_RATE = 44100;
    public static final int FFT_SIZE = 4096;

    /**
     * This is added to every magnitude before log10, so a silent bin gives -180 dB instead of
     * negative infinity.
     */
    private static final double MIN_MAGNITUDE = 1e-9;

    private final LocalData prefs;
    private final BaseFrequencies fancyFrequencies;
    private final BaseFrequencies regularFrequencies;
    // Every block of samples read, for the sound recorder; it shares the one AudioRecord.
    private final PublishSubject<short[]> audioData = PublishSubject.create();
    private Observable<Integer> commandObservable;
    /**
     * Holds the running flag of the latest readSignal run. It is volatile so that
     * stopSignalDetection, on another thread, sees the newest flag.
     */
    private volatile AtomicBoolean detecting;

    public SignalCommandManager(LocalData prefs, FancyCaseFrequencies fancyFrequencies,
                                RegularCaseFrequencies regularFrequencies) {
        this.prefs = prefs;
        this.fancyFrequencies = fancyFrequencies;
        this.regularFrequencies = regularFrequencies;
    }

    /**
     * Emits one command code per frame, PhysicalButton.NO_COMMAND when the frame holds none. The
     * microphone is read on its own thread while anyone subscribes.
     */
    public synchronized Observable<Integer> startSignalDetection() {
        // synchronized together with the null check gives every caller the same observable.
        // share() runs a single readSignal while at least one observer is subscribed. After the
        // last observer leaves or the loop completes, the next subscriber starts a new recording
        // on a new thread.
        if (commandObservable == null) {
            commandObservable = Observable.create(this::readSignal)
                    .subscribeOn(Schedulers.newThread())
                    .share();
        }
        return commandObservable;
    }

    public void stopSignalDetection() {
        // The flag is read into a local once, so the null check and set() act on the same flag.
        // Before any run has started, this does nothing.
        AtomicBoolean running = detecting;
        if (running != null) {
            running.set(false);
        }
    }

    /**
     * Blocks are emitted on the recording thread whether or not anyone is listening. The subject
     * keeps nothing for late subscribers.
     */
    Observable<short[]> getAudioData() {
        return audioData;
    }

    private void readSignal(ObservableEmitter<Integer> emitter) throws IOException {
        // Each run gets a fresh flag, so a stop call made before this run started cannot cancel
        // it.
        AtomicBoolean running = new AtomicBoolean(true);
        detecting = running;
        AudioWrapper audioWrapper = new AudioWrapper(SAMPLE_RATE);
        short[] frame = new short[FFT_SIZE];
        try {
            audioWrapper.startRecording();
            int filled = 0;
            while (running.get() && !emitter.isDisposed()) {
                // read() fills from index "filled" onward, so a short read is continued by the
                // next one until the frame holds FFT_SIZE samples. For example, reads of 3000 and
                // then 1096 samples complete one frame.
                int read = audioWrapper.read(frame, filled, FFT_SIZE - filled);
                if (read < 0) {
                    // A negative count is an AudioRecord error code. The finally block releases
                    // the recorder, and Observable.create then delivers this exception to
                    // subscribers as onError.
                    throw new IOException("AudioRecord read error " + read);
                }
                if (read > 0) {
                    // Only the new samples are copied out, so later reads into the reused frame
                    // cannot change what subscribers received.
                    audioData.onNext(Arrays.copyOfRange(frame, filled, filled + read));
                }
                filled += read;
                // Frames do not overlap: after a full frame, the buffer refills from index 0.
                if (filled == FFT_SIZE) {
                    emitter.onNext(getCommand(frame));
                    filled = 0;
                }
            }
            // This is reached when the loop is stopped or disposed. On a disposed emitter,
            // onComplete is ignored.
            emitter.onComplete();
        } finally {
            // The recorder is released on every exit, whether normal or by exception.
            audioWrapper.release();
        }
    }

    private int getCommand(short[] frame) {
        double[] spectrum = getSpectrum(frame);
        // While the first case check is pending, a frame with neither dual tone returns NO_COMMAND
        // and leaves prefs untouched. The fancy tone is tested first, so a frame that holds both
        // is taken as fancy.
        if (prefs.isFirstCheckCase()) {
            boolean fancy = hasDualTone(spectrum, fancyFrequencies);
            if (!fancy && !hasDualTone(spectrum, regularFrequencies)) {
                return PhysicalButton.NO_COMMAND;
            }
            prefs.setIsFancy(fancy);
            prefs.setIsRegular(!fancy);
            prefs.setIsFancyFirstCheck(false);
        }
        // With isFancy() false, the regular table is used.
        BaseFrequencies frequencies = prefs.isFancy() ? fancyFrequencies : regularFrequencies;
        int command = PhysicalButton.NO_COMMAND;
        // A command tone counts only in a frame that also carries the case's dual tone above
        // noise.
        if (hasDualTone(spectrum, frequencies)) {
            SignalInfo signalInfo = getSignalInfo(spectrum, frequencies.getMinCommandFreq(),
                    frequencies.getMaxCommandFreq());
            if (frequencies.checkSignalNotNoise(signalInfo)) {
                command = getCommandType(frequencies, signalInfo.getFrequency());
            }
        }
        // The low-battery tone is tested only when no command matched, so a command frame never
        // reports low battery.
        if (command == PhysicalButton.NO_COMMAND && isLowBattery(spectrum, frequencies)) {
            command = PhysicalButton.LOW_BATTERY;
        }
        return command;
    }

    private boolean hasDualTone(double[] spectrum, BaseFrequencies frequencies) {
        // getMinDualFreq and getMaxDualFreq are used here as bin indices. The strongest bin in
        // that band must stand above noise, and its refined frequency must match the case's dual
        // tone.
        SignalInfo signalInfo = getSignalInfo(spectrum, frequencies.getMinDualFreq(), frequencies.getMaxDualFreq());
        return frequencies.checkSignalNotNoise(signalInfo) && frequencies.isFrequencyMatching(signalInfo.getFrequency());
    }

    /**
     * The low-battery tone comes alone; it is looked for in a band as wide as the dual band around
     * it. Cases without one return 0 Hz.
     */
    private boolean isLowBattery(double[] spectrum, BaseFrequencies frequencies) {
        double frequency = frequencies.getLowBatteryFreq();
        if (frequency == 0) {
            return false;
        }
        // This converts Hz to a bin index as frequency * 4096 / 44100. For example, 1000 Hz gives
        // round(92.88), which is bin 93.
        int center = (int) Math.round(frequency * FFT_SIZE / SAMPLE_RATE);
        // The dual band's width in bins is searched on each side of the centre. For example, a
        // dual band from bin 100 to 110 gives a search from center - 10 to center + 10.
        int halfWidth = frequencies.getMaxDualFreq() - frequencies.getMinDualFreq();
        SignalInfo signalInfo = getSignalInfo(spectrum, center - halfWidth, center + halfWidth);
        return frequencies.checkSignalNotNoise(signalInfo)
                && frequencies.isCommandFrequencyMatching(signalInfo.getFrequency(), frequency);
    }

    private int getCommandType(BaseFrequencies f, double frequency) {
        // The two arrays are paired by index and must keep the same order and length. The first
        // tone that matches wins, so the order decides between tones that lie close together.
        double[] tones = {f.getMainFullPress(), f.getRightScrollCounterClockWiseFreq(),
                f.getRightScrollClockWiseFreq(), f.getBackScrollClockWiseFreq(),
                f.getBackScrollCounterClockWiseFreq(), f.getMainHalfPressFreq(), f.getBackButtonFreq(),
                f.getLeftScrollCounterClockWiseFreq(), f.getLeftScrollClockWiseFreq(),
                f.getRightScrollPressFreq(), f.getLeftScrollPressFreq(), f.getViewFinderConnectFreq(),
                f.getViewFinderDisconnectFreq()};
        int[] commands = {PhysicalButton.MAIN_BUTTON_FULL_PRESS_ON, PhysicalButton.RIGHT_SCROLL_COUNTERCLOCKWISE,
                PhysicalButton.RIGHT_SCROLL_CLOCKWISE, PhysicalButton.BACK_SCROLL_CLOCKWISE,
                PhysicalButton.BACK_SCROLL_COUNTERCLOCKWISE, PhysicalButton.MAIN_BUTTON_HALF_PRESS_ON,
                PhysicalButton.BACK_BUTTON_PRESS, PhysicalButton.LEFT_SCROLL_COUNTERCLOCKWISE,
                PhysicalButton.LEFT_SCROLL_CLOCKWISE, PhysicalButton.RIGHT_SCROLL_PRESS,
                PhysicalButton.LEFT_SCROLL_PRESS, PhysicalButton.VIEW_FINDER_CONNECT,
                PhysicalButton.VIEW_FINDER_DISCONNECT};
        for (int i = 0; i < tones.length; i++) {
            // A case without a tone returns 0 Hz for it, which must not be compared.
            if (tones[i] != 0 && f.isCommandFrequencyMatching(frequency, tones[i])) {
                return commands[i];
            }
        }
        return PhysicalButton.NO_COMMAND;
    }

    /**
     * Strongest bin between the two bin indices (inclusive), its frequency refined between the
     * neighbouring bins by a parabola, and the mean of the band.
     */
    private SignalInfo getSignalInfo(double[] spectrum, int fromBin, int toBin) {
        // The band is clamped to 1 .. length - 2 so that peak - 1 and peak + 1 always exist. For
        // example, bins 0 to 5000 become 1 to 2046 for a 2048-bin spectrum.
        int from = Math.max(1, fromBin);
        int to = Math.min(spectrum.length - 2, toBin);
        int peak = from;
        double sum = 0;
        for (int bin = from; bin <= to; bin++) {
            sum += spectrum[bin];
            // The strict comparison keeps the lowest bin among equal maxima.
            if (spectrum[bin] > spectrum[peak]) {
                peak = bin;
            }
        }
        double left = spectrum[peak - 1];
        double center = spectrum[peak];
        double right = spectrum[peak + 1];
        double denominator = left - 2 * center + right;
        // This is the vertex of the parabola through the three decibel values, and a flat top
        // gives 0. For example, left 10, center 20 and right 16 give 0.5 * (10 - 16) / (10 - 40 +
        // 16) ≈ 0.214 bins above the peak, which is about 2.3 Hz.
        double offset = denominator == 0 ? 0 : 0.5 * (left - right) / denominator;
        double frequency = (peak + offset) * SAMPLE_RATE / FFT_SIZE;
        // The mean is taken over the decibel values of the clamped band, including the peak
        // itself.
        return new SignalInfo(frequency, center, sum / (to - from + 1));
    }

    /**
     * Amplitudes in decibels of the first FFT_SIZE / 2 bins of the Hann-windowed frame.
     */
    private static double[] getSpectrum(short[] frame) {
        double[] re = new double[FFT_SIZE];
        double[] im = new double[FFT_SIZE];
        for (int i = 0; i < FFT_SIZE; i++) {
            // The Hann weight is 0 at both ends of the frame and about 1 in the middle, which
            // reduces leakage from the frame's cut edges.
            re[i] = frame[i] * (0.5 - 0.5 * Math.cos(2 * Math.PI * i / (FFT_SIZE - 1)));
        }
        fft(re, im);
        // Only the first half is kept, because the upper half mirrors it for real input. The
        // highest bin kept is 2047, at about 22039 Hz.
        double[] spectrum = new double[FFT_SIZE / 2];
        for (int i = 0; i < spectrum.length; i++) {
            // Amplitudes are not scaled by the frame length, so the decibel values are only
            // relative. For example, a magnitude of 1000 gives 60 dB.
            spectrum[i] = 20 * Math.log10(Math.hypot(re[i], im[i]) + MIN_MAGNITUDE);
        }
        return spectrum;
    }

    /**
     * In-place iterative radix-2 FFT; the length must be a power of two.
     */
    private static void fft(double[] re, double[] im) {
        int n = re.length;
        // Bit-reversal reordering keeps j equal to i with its bits reversed, by adding one in
        // reversed bit order. Each pair is swapped only once, when i < j. For n = 8, index 1 (001)
        // swaps with index 4 (100).
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                double t = re[i];
                re[i] = re[j];
                re[j] = t;
                t = im[i];
                im[i] = im[j];
                im[j] = t;
            }
        }
        // The butterfly stages use spans 2, 4, and so on up to n. Each stage's twiddle
        // e^(-2πi/length) is advanced by one complex multiply per k rather than a fresh cos and
        // sin.
        for (int length = 2; length <= n; length <<= 1) {
            double angle = -2 * Math.PI / length;
            double wRe = Math.cos(angle);
            double wIm = Math.sin(angle);
            for (int start = 0; start < n; start += length) {
                double curRe = 1;
                double curIm = 0;
                for (int k = 0; k < length / 2; k++) {
                    int a = start + k;
                    int b = a + length / 2;
                    // b is multiplied by the current twiddle, and the pair becomes a - b and a +
                    // b. b is written before a, so the old a is still used for both.
                    double bRe = re[b] * curRe - im[b] * curIm;
                    double bIm = re[b] * curIm + im[b] * curRe;
                    re[b] = re[a] - bRe;
                    im[b] = im[a] - bIm;
                    re[a] += bRe;
                    im[a] += bIm;
                    double nextRe = curRe * wRe - curIm * wIm;
                    curIm = curRe * wIm + curIm * wRe;
                    curRe = nextRe;
                }
            }
        }
    }
}
