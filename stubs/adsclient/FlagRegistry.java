/* Stand-in for the ads SDK's flag registry (not served): a flag reads as its own value. */
package adsclient;

import com.google.android.gms.internal.ads.AdsFlag;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Values values = new Values();

    public static final class Values {
        public Object zza(AdsFlag flag) {
            return flag.zze();
        }
    }
}
