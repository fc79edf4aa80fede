/*
 * Stateless empty class; any instance is interchangeable with any other.
 */
package com.miderex.pictar.events;

public class ContinueTutorialFlowEvent {
}
