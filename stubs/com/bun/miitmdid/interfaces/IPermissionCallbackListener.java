// Stand-in for the MSA OAID SDK's IPermissionCallbackListener (result of the vendor OAID permission dialog).
package com.bun.miitmdid.interfaces;

public interface IPermissionCallbackListener {
}
