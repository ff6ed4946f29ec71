// Stand-in for the MSA OAID SDK's MdidSdkHelper: this host has no OAID, so every start reports an unsupported device.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;

public final class MdidSdkHelper {
    /** Version of this stand-in; the app only logs a mismatch with its own number. */
    public static final int SDK_VERSION_CODE = 0;
    /** InitSdk's result on this host: the device does not support the identifiers (the app's own code handles it). */
    public static final int DEVICE_NOT_SUPPORTED = 1008612;

    private MdidSdkHelper() {
    }

    /** No certificate can be checked here. */
    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMs) {
    }

    /**
     * Returns DEVICE_NOT_SUPPORTED without calling the listener; the caller then reports an empty
     * supplier (unsupported, no OAID) to its own listener, as it does for every failure code.
     */
    public static int InitSdk(Context context, boolean log, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        return DEVICE_NOT_SUPPORTED;
    }

    /** No vendor permission dialog exists here; nothing is asked. */
    public static void requestOAIDPermission(Context context, IPermissionCallbackListener listener) {
    }
}
