/*
 * Describes one table of tone frequencies and tolerances used to map detected peaks to button
 * commands, with a regular and a fancy case implementation. In both implementations the int
 * getters return FFT bin indices, while the double getters return frequencies in hertz and the
 * tolerances the matching checks use.
 */
package com.miderex.pictar.sound;

public interface BaseFrequencies {
    int getMaxCommandFreq();

    int getMinCommandFreq();

    int getMaxDualFreq();

    int getMinDualFreq();

    boolean isFrequencyMatching(double frequency);

    /**
     * True when the signal's amplitude exceeds its mean amplitude by more than the
     * implementation's amplitude margin.
     */
    boolean checkSignalNotNoise(SignalInfo info);

    boolean isCommandFrequencyMatching(double frequency, double compareFrequency);

    double getBackButtonFreq();

    double getBackScrollClockWiseFreq();

    double getBackScrollCounterClockWiseFreq();

    double getDualFreq();

    double getFreqDelta();

    double getFreqDualDelta();

    double getLeftScrollClockWiseFreq();

    double getLeftScrollCounterClockWiseFreq();

    double getLeftScrollPressFreq();

    double getLowBatteryFreq();

    double getMainFullPress();

    double getMainHalfPressFreq();

    double getRightScrollClockWiseFreq();

    double getRightScrollCounterClockWiseFreq();

    double getRightScrollPressFreq();

    double getSignalAmp();

    double getViewFinderConnectFreq();

    double getViewFinderDisconnectFreq();
}
