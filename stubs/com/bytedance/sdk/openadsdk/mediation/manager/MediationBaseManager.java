// Stand-in for the Pangle/CSJ mediation MediationBaseManager (the manager of a shown ad).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();

    void destroy();
}
