/* Stand-in for the ads SDK's flag list (not served): its flags keep the values they are made
   with, so there is nothing to load from the context. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbdz {
    /** Setup may move off the calling thread. */
    public static final AdsFlag zzkO = new AdsFlag(Boolean.FALSE);

    private zzbdz() {
    }

    public static void zza(Context context) {
    }
}
