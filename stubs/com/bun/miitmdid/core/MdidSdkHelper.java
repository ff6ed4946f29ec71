// Stand-in for the MSA OAID SDK's MdidSdkHelper: it answers as a device that supports OAID, with the
// device's ANDROID_ID as its OAID; a device with no ANDROID_ID is reported unsupported.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;
import com.bun.miitmdid.pojo.IdSupplierImpl;

public final class MdidSdkHelper {
    /** Version of this stand-in; the app only logs a mismatch with its own number. */
    public static final int SDK_VERSION_CODE = 0;
    /** InitSdk's result for a device without an ANDROID_ID: it does not support the identifiers. */
    public static final int DEVICE_NOT_SUPPORTED = 1008612;
    /** InitSdk's result when the identifiers were handed to the listener before it returned. */
    public static final int INIT_OK_SYNC = 1008610;

    private MdidSdkHelper() {
    }

    /** No certificate can be checked here. */
    public static boolean InitCert(Context context, String cert) {
        // Always false whatever the certificate text is, where the SDK's InitCert returns true for
        // a valid certificate.
        return false;
    }

    /**
     * The timeout is dropped.
     */
    public static void setGlobalTimeout(long timeoutMs) {
    }

    /**
     * Hands the listener the device's identifiers at once and returns INIT_OK_SYNC; without an
     * ANDROID_ID it returns DEVICE_NOT_SUPPORTED and the caller reports the empty supplier itself.
     */
    public static int InitSdk(Context context, boolean log, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            return DEVICE_NOT_SUPPORTED;
        }
        listener.onSupport(new IdSupplierImpl(id));
        return INIT_OK_SYNC;
    }

    /** No vendor permission dialog exists here; nothing is asked. */
    public static void requestOAIDPermission(Context context, IPermissionCallbackListener listener) {
    }
}
