/* Stand-in for one of the ads SDK's start-up flags (not served): it holds its value. */
package com.google.android.gms.internal.ads;

public final class AdsFlag {
    private final Object value;

    public AdsFlag(Object value) {
        this.value = value;
    }

    public Object zze() {
        return value;
    }
}
