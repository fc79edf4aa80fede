/*
 * Contract for a started worker that can be told to stop its ongoing work.
 */
package com.cyvotia.raf.managers;

public interface StoppableWorker {

    void stopExecution();
}
