/* Stand-in for the ads SDK's request configuration (not served): the test device ids it holds. */
package adsconfig;

import java.util.List;

public final class AdRequestConfig {
    public final List<String> testDeviceIds;

    public AdRequestConfig(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
