// Stand-in for Huawei's ad service (not on any registry here): an ad request, with no options here.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
