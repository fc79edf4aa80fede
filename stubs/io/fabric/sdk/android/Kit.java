// Stand-in for io.fabric.sdk.android.Kit (Fabric, not served by any registry here): the base of
// what Fabric.with starts.
package io.fabric.sdk.android;

/**
 * Empty here, while Fabric's Kit declares abstract methods that every kit must implement.
 */
public abstract class Kit {
}
