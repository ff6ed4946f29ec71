// Stand-in for the Huawei HMS ads SDK's AdParam (ad request parameters); no ad SDK is served here.
package com.huawei.hms.ads;

public class AdParam {
    private AdParam() {
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
