/*
 * Internal contract through which the manager receives logged-in session start and end callbacks.
 */
package com.cyvotia.inapp

import com.cyvotia.authentication.interfaces.SessionLifeTimeListener

internal interface InappManagerPrivateApi : SessionLifeTimeListener
