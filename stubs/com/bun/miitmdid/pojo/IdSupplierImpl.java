// Stand-in for the MSA OAID SDK's IdSupplierImpl: the identifiers of a device; with no OAID (the
// empty supplier the app reports on a failure code) it is an unsupported device.
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {
    private final String oaid;

    public IdSupplierImpl() {
        this(null);
    }

    public IdSupplierImpl(String oaid) {
        this.oaid = oaid;
    }

    @Override
    public boolean isSupported() {
        return oaid != null;
    }

    @Override
    public boolean isLimited() {
        // Always false here; the SDK's supplier reports whether ad tracking is limited.
        return false;
    }

    @Override
    public String getOAID() {
        return oaid;
    }

    @Override
    public boolean isSupportRequestOAIDPermission() {
        return false;
    }
}
