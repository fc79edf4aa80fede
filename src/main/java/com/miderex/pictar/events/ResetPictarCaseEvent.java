/*
 * Empty marker class; instances carry no data and need no arguments.
 */
package com.miderex.pictar.events;

public class ResetPictarCaseEvent {
}
