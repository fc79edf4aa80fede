/*
 * Empty marker event whose class alone is the signal it sends.
 */
package com.miderex.pictar.hippoCode.events;

public class ResetPictarCaseEvent {
    public ResetPictarCaseEvent() {
    }
}
