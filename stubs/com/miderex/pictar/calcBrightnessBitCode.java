// Stand-in for com.miderex.pictar.calcBrightnessBitCode, the class the RenderScript compiler
// generates from calcbrightness.rs to hold that script's compiled bitcode. The script's source is not
// in the tree and no RenderScript compiler is available here, so no bitcode can be built: both
// getters return empty bitcode, with which ScriptC_calcBrightness's constructor fails to load the
// script (RSRuntimeException), as it would with a missing script.
package com.miderex.pictar;

public class calcBrightnessBitCode {
    private static final byte[] NO_BITCODE = new byte[0];

    public static byte[] getBitCode32() {
        return NO_BITCODE.clone();
    }

    public static byte[] getBitCode64() {
        return NO_BITCODE.clone();
    }
}
