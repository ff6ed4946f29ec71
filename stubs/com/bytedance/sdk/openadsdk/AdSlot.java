// Stand-in for the Pangle/CSJ ad SDK's AdSlot (ad request parameters); no ad SDK is served here.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    private AdSlot() {
    }

    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            return this;
        }

        /**
         * Every setter is ignored, so the slot carries no code id or sizes, unlike the SDK's
         * AdSlot.
         */
        public AdSlot build() {
            return new AdSlot();
        }
    }
}
