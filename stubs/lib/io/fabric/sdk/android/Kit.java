/* Stand-in for Fabric's Kit (io.fabric.sdk.android), which no registry here serves: the base of kits handed to Fabric.Builder.kits. */
package io.fabric.sdk.android;

public abstract class Kit {
}
