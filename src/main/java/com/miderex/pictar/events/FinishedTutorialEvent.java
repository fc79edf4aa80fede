/*
 * Empty class without fields, so its type alone is the message.
 */
package com.miderex.pictar.events;

public class FinishedTutorialEvent {
}
