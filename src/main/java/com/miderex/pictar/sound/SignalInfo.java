package com.miderex.pictar.sound;

/**
 * The strongest tone found in one band of a spectrum: its frequency in hertz, its amplitude and
 * the mean amplitude of the band, both in decibels.
 */
public class SignalInfo {
    private final double frequency;
    private final double amplitude;
    private final double meanAmplitude;

    /**
     * Package-private, so only the sound package creates these; every field is final and never
     * changes after construction.
     */
    SignalInfo(double frequency, double amplitude, double meanAmplitude) {
        this.frequency = frequency;
        this.amplitude = amplitude;
        this.meanAmplitude = meanAmplitude;
    }

    public double getFrequency() {
        return frequency;
    }

    public double getAmplitude() {
        return amplitude;
    }

    public double getMeanAmplitude() {
        return meanAmplitude;
    }
}
