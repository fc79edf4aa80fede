/*
 * Carries no data, so subscribers react to the event type alone.
 */
package com.miderex.pictar.hippoCode.events;

public class CancelTutorialEvent {
    public CancelTutorialEvent() {
    }
}
