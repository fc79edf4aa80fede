/*
 * Carries no payload; the class itself is the whole signal.
 */
package com.miderex.pictar.events;

public class StartRegistrationEvent {
}
