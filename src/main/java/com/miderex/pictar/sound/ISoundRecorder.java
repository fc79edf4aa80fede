/*
 * Records audio into a file at a given path between a start call and a stop call.
 */
package com.miderex.pictar.sound;

import java.io.FileNotFoundException;
import java.io.IOException;

public interface ISoundRecorder {
    void startFileAudioRecord(String filePath) throws FileNotFoundException;

    void stopFileAudioRecord() throws IOException;
}
