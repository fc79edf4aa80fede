/*
 * Sealed marker interface, so its implementations must be declared in this module and package.
 */
package com.cyvotia.inapp

internal sealed interface CopilotSystemEvent
