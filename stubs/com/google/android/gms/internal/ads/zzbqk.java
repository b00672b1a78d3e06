/* Stand-in for the ads SDK's mediation adapters' helper (not served): no adapter is served here. */
package com.google.android.gms.internal.ads;

public final class zzbqk {
}
