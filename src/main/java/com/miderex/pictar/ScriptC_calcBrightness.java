/*
 * Wraps a RenderScript script loaded from the "calcbrightness" resource with 32-bit and 64-bit
 * bitcode. Each exported script global has a fixed index. Setters push a value into the script at
 * that index and keep a Java copy for the matching getter, so getters never read back from the
 * script. forEach_calcBrightness runs the kernel over an allocation of unsigned bytes, and
 * invoke_calcBv calls the exported function.
 */
package com.miderex.pictar;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.FieldPacker;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.Script;
import android.renderscript.ScriptC;

public class ScriptC_calcBrightness extends ScriptC {
    private static final String __rs_resource_name = "calcbrightness";
    public final static double const_N = 2.97300000e-01;
    public final static double const_K = 1.25000000e+01;
    // Constructor
    public  ScriptC_calcBrightness(RenderScript rs) {
        // The Element objects are created after the super call because they need the RenderScript
        // context; __U8 must exist before forEach_calcBrightness checks its input.
        super(rs,
              __rs_resource_name,
              calcBrightnessBitCode.getBitCode32(),
              calcBrightnessBitCode.getBitCode64());
        __U32 = Element.U32(rs);
        __ALLOCATION = Element.ALLOCATION(rs);
        __I32 = Element.I32(rs);
        // N and K get their values only here, on the Java side; nothing in this class sends them
        // to the script, and they have no setters.
        N_value = 2.97300000e-01;
        __F64 = Element.F64(rs);
        K_value = 1.25000000e+01;
        __U8 = Element.U8(rs);
    }

    private Element __ALLOCATION;
    private Element __F64;
    private Element __I32;
    private Element __U32;
    private Element __U8;
    private FieldPacker __rs_fp_ALLOCATION;
    private FieldPacker __rs_fp_U32;


    private double N_value;
    /**
     * Export indices 0 to 7 must match the order of the globals in the script; a wrong index would
     * write to a different variable.
     */
    private final static int mExportVarIdx_N = 6;
    public double get_N() {
        return N_value;
    }
    public Script.FieldID getFieldID_N() {
        return createFieldID(mExportVarIdx_N, null);
    }

    private double K_value;
    private final static int mExportVarIdx_K = 7;
    public double get_K() {
        return K_value;
    }
    public Script.FieldID getFieldID_K() {
        return createFieldID(mExportVarIdx_K, null);
    }

    private Allocation sum;
    private final static int mExportVarIdx_sum = 0;
    /**
     * Passes v to bindAllocation in both branches, null included, and caches it for get_sum.
     */
    public void bind_sum(Allocation v) {
        sum = v;
        if (v == null) bindAllocation(null, mExportVarIdx_sum);
        else bindAllocation(v, mExportVarIdx_sum);
    }
    public Allocation get_sum() {
        return sum;
    }

    private long sumLength;
    private final static int mExportVarIdx_sumLength = 1;
    /**
     * Shares one four-byte FieldPacker with set_width, resetting and refilling it on each call;
     * synchronized keeps the two setters from refilling it at the same time on this instance.
     */
    public synchronized void set_sumLength(long v) {
        if (__rs_fp_U32 != null) {
            __rs_fp_U32.reset();
        } else {
            __rs_fp_U32 = new FieldPacker(4);
        }
        // addU32 packs v as a 32-bit unsigned value, so v must lie between 0 and 4294967295.
        __rs_fp_U32.addU32(v);
        setVar(mExportVarIdx_sumLength, __rs_fp_U32);
        sumLength = v;
    }

    public long get_sumLength() {
        return sumLength;
    }

    public Script.FieldID getFieldID_sumLength() {
        return createFieldID(mExportVarIdx_sumLength, null);
    }

    private long width;
    private final static int mExportVarIdx_width = 2;
    public synchronized void set_width(long v) {
        if (__rs_fp_U32 != null) {
            __rs_fp_U32.reset();
        } else {
            __rs_fp_U32 = new FieldPacker(4);
        }
        __rs_fp_U32.addU32(v);
        setVar(mExportVarIdx_width, __rs_fp_U32);
        width = v;
    }

    public long get_width() {
        return width;
    }

    public Script.FieldID getFieldID_width() {
        return createFieldID(mExportVarIdx_width, null);
    }

    private Allocation gOut;
    private final static int mExportVarIdx_gOut = 3;
    /**
     * Sets the script global first and then caches it, so if setVar throws, the cached field keeps
     * its old value.
     */
    public synchronized void set_gOut(Allocation v) {
        setVar(mExportVarIdx_gOut, v);
        gOut = v;
    }

    public Allocation get_gOut() {
        return gOut;
    }

    public Script.FieldID getFieldID_gOut() {
        return createFieldID(mExportVarIdx_gOut, null);
    }

    private Allocation gIn;
    private final static int mExportVarIdx_gIn = 4;
    public synchronized void set_gIn(Allocation v) {
        setVar(mExportVarIdx_gIn, v);
        gIn = v;
    }

    public Allocation get_gIn() {
        return gIn;
    }

    public Script.FieldID getFieldID_gIn() {
        return createFieldID(mExportVarIdx_gIn, null);
    }

    private int len;
    private final static int mExportVarIdx_len = 5;
    public synchronized void set_len(int v) {
        setVar(mExportVarIdx_len, v);
        len = v;
    }

    public int get_len() {
        return len;
    }

    public Script.FieldID getFieldID_len() {
        return createFieldID(mExportVarIdx_len, null);
    }

    private FieldPacker __rs_fp_F64;
    private FieldPacker __rs_fp_I32;
    private final static int mExportForEachIdx_calcBrightness = 1;
    private final static int mExportFuncIdx_calcBv = 0;
    public Script.KernelID getKernelID_calcBrightness() {
        return createKernelID(mExportForEachIdx_calcBrightness, 57, null, null);
    }

    public void forEach_calcBrightness(Allocation ain) {
        forEach_calcBrightness(ain, null);
    }

    /**
     * Throws RSRuntimeException before launching when the allocation's element is not compatible
     * with U8; null launch options, as the one-argument overload passes, cover the whole
     * allocation.
     */
    public void forEach_calcBrightness(Allocation ain, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__U8)) {
            throw new RSRuntimeException("Type mismatch with U8!");
        }
        forEach(mExportForEachIdx_calcBrightness, ain, null, null, sc);
    }

    public void invoke_calcBv() {
        invoke(mExportFuncIdx_calcBv);
    }

}
