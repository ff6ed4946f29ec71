// Stand-in for the MSA OAID SDK's IdSupplier (the device identifiers and whether they are available).
package com.bun.miitmdid.interfaces;

/**
 * Lacks the SDK's VAID and AAID getters.
 */
public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    boolean isSupportRequestOAIDPermission();
}
