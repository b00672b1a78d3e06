/* Stand-in for the ads SDK's switches that move its setup to an executor (not served): both off,
   so setup runs on the calling thread. */
package com.google.android.gms.internal.ads;

public interface zzbfr {
    /** Setup on the background executor. */
    AdsFlag zza = new AdsFlag(Boolean.FALSE);
    /** Setup on the alternate executor. */
    AdsFlag zzb = new AdsFlag(Boolean.FALSE);
}
