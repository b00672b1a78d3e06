/* Stand-in for the ads SDK's initialization status (not served): whether initialization has ended. */
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
    /**
     * The SDK's InitializationStatus is an interface that gives each adapter's status; this one
     * holds only whether initialization ended.
     */
    public final boolean complete;

    public InitializationStatus(boolean complete) {
        this.complete = complete;
    }
}
