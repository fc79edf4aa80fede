/*
 * Empty class with no state; an instance signals by its type alone.
 */
package com.miderex.pictar.events;

public class CancelTutorialEvent {
}
