/* Stand-in for the ads SDK's request configuration (not served): the test device ids it holds. */
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    public final List<String> testDeviceIds;

    /**
     * The SDK builds this with RequestConfiguration.Builder and reads the ids through
     * getTestDeviceIds; here a public constructor sets them.
     */
    public RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
