// Stand-in for the Pangle/CSJ mediation MediationSplashRequestInfo (fallback splash source); callers subclass it.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    /**
     * All four arguments are dropped.
     */
    protected MediationSplashRequestInfo(String adnName, String slotId, String appId, String appKey) {
    }
}
