package com.cyvotia.core.facade.interfaces;

/**
 * Application-level operations of CopilotConnect; the app calls none.
 */
public interface AppAccess {
}
