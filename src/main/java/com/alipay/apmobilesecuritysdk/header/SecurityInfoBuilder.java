/*
 * Builds a fresh map of header values from the context's package name, collected device info, two
 * fixed SDK strings and the appchannel init parameter.
 */
package com.alipay.apmobilesecuritysdk.header;

import android.content.Context;

import device.DeviceInfo;
import util.MapValues;

import java.util.HashMap;
import java.util.Map;

public final class SecurityInfoBuilder {
    public static synchronized Map<String, String> buildHeaders(Context context, Map<String, String> initParams) {
        Map<String, String> map;
        String value = MapValues.getString(initParams, "appchannel", "");
        map = new HashMap<>();
        map.put("AA1", context.getPackageName());
        // DeviceInfo.init runs right before getInfo on every build, and the class-level lock stops
        // concurrent builds from interleaving these calls.
        DeviceInfo.init();
        map.put("AA2", DeviceInfo.getInfo(context));
        map.put("AA3", "APPSecuritySDK-ALIPAYSDK");
        map.put("AA4", "3.4.0.202311031119");
        map.put("AA6", value);
        return map;
    }
}
