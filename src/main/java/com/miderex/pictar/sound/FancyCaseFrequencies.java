/*
 * Supplies the fancy-case tone table: one frequency in hertz for each button command, an 18657 Hz
 * dual tone, and the tolerances that decide whether a measured frequency hits a tone. The bin
 * bounds are computed once at class load from SignalCommandManager's FFT_SIZE and SAMPLE_RATE, so
 * they follow those constants. Both matching checks are open intervals, strictly inside the target
 * plus or minus its delta, with 8 Hz for commands and 15 Hz for the dual tone.
 */
package com.miderex.pictar.sound;

import javax.inject.Inject;

public class FancyCaseFrequencies implements BaseFrequencies {

    private static final double FANCY_BACK_BUTTON_FREQUENCY = 19139;
    private static final double FANCY_RIGHT_SCROLL_CLOCKWISE_FREQUENCY = 19067;
    private static final double FANCY_RIGHT_SCROLL_COUNTERCLOCKWISE_FREQUENCY = 19085;
    private static final double FANCY_BACK_SCROLL_CLOCKWISE_FREQUENCY = 19103;
    private static final double FANCY_BACK_SCROLL_COUNTERCLOCKWISE_FREQUENCY = 19121;
    private static final double FANCY_DUAL_FREQUENCY = 18657;
    private static final double FANCY_MAIN_BUTTON_HALF_PRESS_FREQUENCY = 19175;
    private static final double FANCY_MAIN_BUTTON_FULL_PRESS_FREQUENCY = 19157;
    private static final double FANCY_LEFT_SCROLL_CLOCKWISE_FREQUENCY = 18993;
    private static final double FANCY_LEFT_SCROLL_COUNTERCLOCKWISE_FREQUENCY = 19029;
    private static final double FANCY_RIGHT_SCROLL_PRESS_FREQUENCY = 19211;
    private static final double FANCY_LEFT_SCROLL_PRESS_FREQUENCY = 19229;
    private static final double FANCY_VIEW_FINDER_CONNECT = 19286;
    private static final double FANCY_VIEW_FINDER_DISCONNECT = 19268;
    /**
     * Sorted, the command tones run 18993, 19029, 19067 … 19286 Hz, and no two neighbours are
     * closer than 18 Hz. Windows of plus or minus 8 Hz therefore never overlap, so a frequency can
     * match at most one tone.
     */
    private static final int FANCY_FREQUENCY_DELTA = 8;
    private static final int FANCY_SIGNAL_FREQ_DUAL_DELTA = 15;
    private static final int FANCY_SIGNAL_AMP_DELTA = 15;
    private static final double FANCY_LOW_BATTERY = 17315;

    /**
     * Converts hertz to an FFT bin index as FFT_SIZE times hz divided by SAMPLE_RATE, rounded. The
     * dual band is 18630–18850 Hz, which contains the 18657 Hz dual tone.
     */
    static final int FANCY_MAX_DUAL_FREQ = Math.round((SignalCommandManager.FFT_SIZE) * 18850 / SignalCommandManager.SAMPLE_RATE);
    static final int FANCY_MIN_DUAL_FREQ = Math.round((SignalCommandManager.FFT_SIZE) * 18630 / SignalCommandManager.SAMPLE_RATE);
    private static final int FANCY_MIN_COMMAND_FREQ = Math.round((SignalCommandManager.FFT_SIZE) * 18800
            / SignalCommandManager.SAMPLE_RATE);
    /**
     * The command band is 18800–20800 Hz and holds every command tone from 18993 to 19286 Hz. It
     * overlaps the dual band between 18800 and 18850 Hz.
     */
    private static final int FANCY_MAX_COMMAND_FREQ = Math.round((SignalCommandManager.FFT_SIZE) * 20800 / SignalCommandManager.SAMPLE_RATE);

    @Inject
    public FancyCaseFrequencies() {

    }

    @Override
    public int getMaxCommandFreq() {
        return FANCY_MAX_COMMAND_FREQ;
    }

    @Override
    public int getMinCommandFreq() {
        return FANCY_MIN_COMMAND_FREQ;
    }

    @Override
    public int getMaxDualFreq() {
        return FANCY_MAX_DUAL_FREQ;
    }

    @Override
    public int getMinDualFreq() {
        return FANCY_MIN_DUAL_FREQ;
    }

    @Override
    public boolean isFrequencyMatching(final double frequency) {
        // Strict bounds: with the 15 Hz dual delta, 18642 and 18672 are rejected, while values
        // strictly between them, such as 18643 or 18671.5, match.
        return frequency < getDualFreq() + getFreqDualDelta() &&
                frequency > getDualFreq() - getFreqDualDelta();
    }

    @Override
    public boolean checkSignalNotNoise(final SignalInfo signalInfo) {
        // With the 15 margin, a mean of 40 needs an amplitude above 55 to count as signal; exactly
        // 55 is treated as noise.
        return signalInfo.getAmplitude() >
                signalInfo.getMeanAmplitude() + getSignalAmp();
    }

    @Override
    public boolean isCommandFrequencyMatching(final double frequency, final double compareFrequency) {
        // Example: a reading of 19060 matches 19067 (right scroll clockwise) because 19059 < 19060
        // < 19075, but 19059 itself does not.
        return frequency < compareFrequency + getFreqDelta() &&
                frequency > compareFrequency - getFreqDelta();
    }

    @Override
    public double getBackButtonFreq() {
        return FANCY_BACK_BUTTON_FREQUENCY;
    }

    @Override
    public double getRightScrollClockWiseFreq() {
        return FANCY_RIGHT_SCROLL_CLOCKWISE_FREQUENCY;
    }

    @Override
    public double getRightScrollCounterClockWiseFreq() {
        return FANCY_RIGHT_SCROLL_COUNTERCLOCKWISE_FREQUENCY;
    }

    @Override
    public double getBackScrollClockWiseFreq() {
        return FANCY_BACK_SCROLL_CLOCKWISE_FREQUENCY;
    }

    @Override
    public double getBackScrollCounterClockWiseFreq() {
        return FANCY_BACK_SCROLL_COUNTERCLOCKWISE_FREQUENCY;
    }

    @Override
    public double getDualFreq() {
        return FANCY_DUAL_FREQUENCY;
    }

    @Override
    public double getMainHalfPressFreq() {
        return FANCY_MAIN_BUTTON_HALF_PRESS_FREQUENCY;
    }

    @Override
    public double getMainFullPress() {
        return FANCY_MAIN_BUTTON_FULL_PRESS_FREQUENCY;
    }

    @Override
    public double getLeftScrollClockWiseFreq() {
        return FANCY_LEFT_SCROLL_CLOCKWISE_FREQUENCY;
    }

    @Override
    public double getLeftScrollCounterClockWiseFreq() {
        return FANCY_LEFT_SCROLL_COUNTERCLOCKWISE_FREQUENCY;
    }

    @Override
    public double getRightScrollPressFreq() {
        return FANCY_RIGHT_SCROLL_PRESS_FREQUENCY;
    }

    @Override
    public double getLeftScrollPressFreq() {
        return FANCY_LEFT_SCROLL_PRESS_FREQUENCY;
    }

    @Override
    public double getViewFinderConnectFreq() {
        return FANCY_VIEW_FINDER_CONNECT;
    }

    @Override
    public double getViewFinderDisconnectFreq() {
        return FANCY_VIEW_FINDER_DISCONNECT;
    }

    @Override
    public double getLowBatteryFreq() {
        return FANCY_LOW_BATTERY;
    }

    @Override
    public double getFreqDelta() {
        return FANCY_FREQUENCY_DELTA;
    }

    @Override
    public double getFreqDualDelta() {
        return FANCY_SIGNAL_FREQ_DUAL_DELTA;
    }

    @Override
    public double getSignalAmp() {
        return FANCY_SIGNAL_AMP_DELTA;
    }
}
