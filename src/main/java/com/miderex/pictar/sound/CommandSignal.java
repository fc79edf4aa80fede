/*
 * Turns a measured frequency into one of nine numbered commands. setCommandType(double) checks
 * each known frequency in turn with FrequencyUtils, which matches anything strictly within 25 of
 * it. The first match stores its command, and getCommandType returns whatever was stored last.
 */
package com.miderex.pictar.sound;

import com.miderex.pictar.utils.FrequencyUtils;

class CommandSignal {

    private static final int MAIN_BUTTON_FULL_PRESS_COMMAND = 1;
    private static final int RIGHT_SCROLL_COUNTERCLOCKWISE_COMMAND = 2;
    private static final int RIGHT_SCROLL_CLOCKWISE_COMMAND = 3;
    private static final int BACK_SCROLL_CLOCKWISE_COMMAND = 4;
    private static final int BACK_SCROLL_COUNTERCLOCKWISE_COMMAND = 5;
    private static final int MAIN_BUTTON_HALF_PRESS_COMMAND = 6;
    private static final int BACK_BUTTON_COMMAND = 7;
    private static final int LEFT_SCROLL_COUNTERCLOCKWISE_COMMAND = 8;
    private static final int LEFT_SCROLL_CLOCKWISE_COMMAND = 9;
    /**
     * Stays 0 until a frequency matches, and keeps its old value when a later frequency matches
     * nothing.
     */
    private int commandType;

    CommandSignal(){
        // Do nothing
    }

    public int getCommandType() {
        return commandType;
    }

    /**
     * Example: 19520 lies within 19509 ± 25, so the type becomes 1, the full press of the main
     * button. 19534 is outside that window and outside every other one, so the type is left
     * unchanged.
     */
    public void setCommandType(double frequency) {

        if (FrequencyUtils.isFrequencyMatching(frequency,    19509)) {
            setCommandType(MAIN_BUTTON_FULL_PRESS_COMMAND);
        } else if (FrequencyUtils.isFrequencyMatching(frequency,    18733)) {
            setCommandType(RIGHT_SCROLL_COUNTERCLOCKWISE_COMMAND);
        } else if (FrequencyUtils.isFrequencyMatching(frequency,    18518)) {
            setCommandType(RIGHT_SCROLL_CLOCKWISE_COMMAND);
        } else if (FrequencyUtils.isFrequencyMatching(frequency,    18911)) {
            setCommandType(BACK_SCROLL_COUNTERCLOCKWISE_COMMAND);
        } else if (FrequencyUtils.isFrequencyMatching(frequency,    19138)) {
            setCommandType(BACK_SCROLL_CLOCKWISE_COMMAND);
        } else if (FrequencyUtils.isFrequencyMatching(frequency,    19745)) {
            setCommandType(MAIN_BUTTON_HALF_PRESS_COMMAND);
        } else if (FrequencyUtils.isFrequencyMatching(frequency,    19315)) {
            setCommandType(BACK_BUTTON_COMMAND);
        } else if (FrequencyUtils.isFrequencyMatching(frequency,    18346)) {
            setCommandType(LEFT_SCROLL_COUNTERCLOCKWISE_COMMAND);
        } else if (FrequencyUtils.isFrequencyMatching(frequency,    18136)) {
            setCommandType(LEFT_SCROLL_CLOCKWISE_COMMAND);
        }

    }


    private void setCommandType(int commandType) {
        this.commandType = commandType;
    }


}
