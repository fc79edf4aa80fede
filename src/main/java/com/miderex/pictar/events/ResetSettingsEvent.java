/*
 * No fields or methods; every instance is identical in content.
 */
package com.miderex.pictar.events;

public class ResetSettingsEvent {
}
