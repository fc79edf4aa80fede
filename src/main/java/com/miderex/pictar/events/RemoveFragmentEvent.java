/*
 * Holds nothing; an instance conveys meaning only through its class.
 */
package com.miderex.pictar.events;

public class RemoveFragmentEvent {
}
