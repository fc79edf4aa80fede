package com.cyvotia.inapp

/**
 * The public in-app switch (Copilot.InAppMessages): disabling only blocks display, enabling
 * allows it again.
 */
interface InappManager {
    fun enable()
    /**
     * Blocks display only; this switch does not stop fetching or triggering.
     */
    fun disable()
}
