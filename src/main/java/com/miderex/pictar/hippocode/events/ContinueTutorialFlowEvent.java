/*
 * Payload-free event that is identified to bus subscribers only by its class.
 */
package com.miderex.pictar.hippoCode.events;

public class ContinueTutorialFlowEvent {
    public ContinueTutorialFlowEvent() {
    }
}
