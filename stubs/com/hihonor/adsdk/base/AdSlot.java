// Stand-in for the Honor ads SDK's AdSlot (ad request parameters); no ad SDK is served here.
package com.hihonor.adsdk.base;

public class AdSlot {
    private AdSlot() {
    }

    public static class Builder {
        public Builder setSlotId(String slotId) {
            return this;
        }

        public Builder setLoadType(int loadType) {
            return this;
        }

        /**
         * Slot id and load type are dropped.
         */
        public AdSlot build() {
            return new AdSlot();
        }
    }
}
