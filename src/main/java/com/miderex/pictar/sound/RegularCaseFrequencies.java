/*
 * Supplies the regular-case tone table: nine command tones and a 17863 Hz dual tone, all in hertz,
 * with one 25 Hz tolerance shared by command and dual matching. Scroll presses, view finder events
 * and low battery have no tone here and return 0 Hz. The bin bounds are derived at class load from
 * SignalCommandManager's FFT_SIZE and SAMPLE_RATE.
 */
package com.miderex.pictar.sound;

import javax.inject.Inject;

public class RegularCaseFrequencies implements BaseFrequencies {

    private static final double BACK_BUTTON_FREQUENCY = 19315;
    private static final double RIGHT_SCROLL_CLOCKWISE_FREQUENCY = 18518;
    private static final double RIGHT_SCROLL_COUNTERCLOCKWISE_FREQUENCY = 18733;
    private static final double BACK_SCROLL_CLOCKWISE_FREQUENCY = 19138;
    private static final double BACK_SCROLL_COUNTERCLOCKWISE_FREQUENCY = 18911;
    /**
     * Lies inside the 17000–18000 Hz dual band set by MIN_DUAL_FREQ and MAX_DUAL_FREQ.
     */
    static final double DUAL_FREQUENCY = 17863;
    private static final double MAIN_BUTTON_HALF_PRESS_FREQUENCY = 19745;
    private static final double MAIN_BUTTON_FULL_PRESS_FREQUENCY = 19509;
    private static final double LEFT_SCROLL_CLOCKWISE_FREQUENCY = 18136;
    private static final double LEFT_SCROLL_COUNTERCLOCKWISE_FREQUENCY = 18346;

    private static final int SIGNAL_AMP_DELTA = 25;
    /**
     * Sorted command tones differ by at least 172 Hz (18346 to 18518), so windows of plus or minus
     * 25 Hz never overlap.
     */
    private static final int FREQUENCY_DELTA = 25;
    /**
     * Returned for the five commands this table has no tone for. Matched against 0, only readings
     * strictly between -25 and 25 would pass.
     */
    private static final int NO_FREQ = 0;

    /**
     * The dual band is 17000–18000 Hz and the command band is 18000–20000 Hz, so they meet at the
     * 18000 Hz bin. All nine command tones, 18136 to 19745 Hz, fall inside the command band.
     */
    static final int MAX_DUAL_FREQ = Math.round((SignalCommandManager.FFT_SIZE) *
            18000 / SignalCommandManager.SAMPLE_RATE);
    static final int MIN_DUAL_FREQ = Math.round((SignalCommandManager.FFT_SIZE) *
            17000 / SignalCommandManager.SAMPLE_RATE);
    private static final int MIN_COMMAND_FREQ = Math.round((SignalCommandManager.FFT_SIZE) *
            18000 / SignalCommandManager.SAMPLE_RATE);
    private static final int MAX_COMMAND_FREQ = Math.round((SignalCommandManager.FFT_SIZE) *
            20000 / SignalCommandManager.SAMPLE_RATE);

    @Inject
    public RegularCaseFrequencies() {
    }

    @Override
    public int getMaxCommandFreq() {
        return MAX_COMMAND_FREQ;
    }

    @Override
    public int getMinCommandFreq() {
        return MIN_COMMAND_FREQ;
    }

    @Override
    public int getMaxDualFreq() {
        return MAX_DUAL_FREQ;
    }

    @Override
    public int getMinDualFreq() {
        return MIN_DUAL_FREQ;
    }

    @Override
    public boolean isFrequencyMatching(final double frequency) {
        // Example: 17840 matches the dual tone because 17838 < 17840 < 17888, while 17838 itself
        // does not.
        return frequency < getDualFreq() +
                getFreqDualDelta() && frequency > getDualFreq() -
                getFreqDualDelta();
    }

    @Override
    public boolean checkSignalNotNoise(final SignalInfo signalInfo) {
        // With the 25 margin, a mean of 40 needs an amplitude above 65 to count as signal.
        return signalInfo.getAmplitude() >
                signalInfo.getMeanAmplitude() + getSignalAmp();
    }

    @Override
    public boolean isCommandFrequencyMatching(final double frequency, final double compareFrequency) {
        // Example: 18510 matches right scroll clockwise at 18518, whose open window runs from
        // 18493 to 18543.
        return frequency < compareFrequency + getFreqDelta() &&
                frequency > compareFrequency - getFreqDelta();
    }

    @Override
    public double getBackButtonFreq() {
        return BACK_BUTTON_FREQUENCY;
    }

    @Override
    public double getRightScrollClockWiseFreq() {
        return RIGHT_SCROLL_CLOCKWISE_FREQUENCY;
    }

    @Override
    public double getRightScrollCounterClockWiseFreq() {
        return RIGHT_SCROLL_COUNTERCLOCKWISE_FREQUENCY;
    }

    @Override
    public double getBackScrollClockWiseFreq() {
        return BACK_SCROLL_CLOCKWISE_FREQUENCY;
    }

    @Override
    public double getBackScrollCounterClockWiseFreq() {
        return BACK_SCROLL_COUNTERCLOCKWISE_FREQUENCY;
    }

    @Override
    public double getDualFreq() {
        return DUAL_FREQUENCY;
    }

    @Override
    public double getMainHalfPressFreq() {
        return MAIN_BUTTON_HALF_PRESS_FREQUENCY;
    }

    @Override
    public double getMainFullPress() {
        return MAIN_BUTTON_FULL_PRESS_FREQUENCY;
    }

    @Override
    public double getLeftScrollClockWiseFreq() {
        return LEFT_SCROLL_CLOCKWISE_FREQUENCY;
    }

    @Override
    public double getLeftScrollCounterClockWiseFreq() {
        return LEFT_SCROLL_COUNTERCLOCKWISE_FREQUENCY;
    }

    @Override
    public double getRightScrollPressFreq() {
        return NO_FREQ;
    }

    @Override
    public double getLeftScrollPressFreq() {
        return NO_FREQ;
    }

    @Override
    public double getViewFinderConnectFreq() {
        return NO_FREQ;
    }

    @Override
    public double getViewFinderDisconnectFreq() {
        return NO_FREQ;
    }

    @Override
    public double getLowBatteryFreq() {
        return NO_FREQ;
    }

    @Override
    public double getFreqDelta() {
        return FREQUENCY_DELTA;
    }

    @Override
    public double getFreqDualDelta() {
        // The dual check reuses the command delta, since this table has no separate dual
        // tolerance.
        return FREQUENCY_DELTA;
    }

    @Override
    public double getSignalAmp() {
        return SIGNAL_AMP_DELTA;
    }
}
