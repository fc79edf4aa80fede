/*
 * Empty class with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.miderex.pictar.screens.settings.allocation;

@SuppressWarnings("PMD.EmptyClass")
public class AllocationClosedEvent {
}
