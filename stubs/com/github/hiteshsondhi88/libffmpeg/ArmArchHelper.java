// Stand-in for the native part of FFmpegAndroid (com.writingminds:FFmpegAndroid, served): the
// library's ArmArchHelper asks a device library (libARM_ARCH.so, built for Android on ARM) for the
// CPU's architecture, which the host here cannot load. This one answers from the device's reported
// ABI; the rest of the library is the served one.
package com.github.hiteshsondhi88.libffmpeg;

import android.os.Build;

class ArmArchHelper {

    String cpuArchFromJNI() {
        return Build.CPU_ABI;
    }

    boolean isARM_v7_CPU(String cpuInfoString) {
        return cpuInfoString.contains("v7");
    }

    boolean isNeonSupported(String cpuInfoString) {
        return cpuInfoString.contains("-neon");
    }
}
