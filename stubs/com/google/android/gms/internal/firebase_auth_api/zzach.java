/* Stand-in for firebase-auth's recaptcha error checks (not served): an error is told by the
   service's error code in its message. */
package com.google.android.gms.internal.firebase_auth_api;

public final class zzach {
    private zzach() {
    }

    /** Whether the recaptcha token sent was refused as invalid. */
    public static boolean zzb(Exception exception) {
        return hasCode(exception, "INVALID_RECAPTCHA_TOKEN");
    }

    /** Whether the call needs a recaptcha token it did not have. */
    public static boolean zzc(Exception exception) {
        return hasCode(exception, "MISSING_RECAPTCHA_TOKEN");
    }

    private static boolean hasCode(Exception exception, String code) {
        return exception != null && exception.getMessage() != null && exception.getMessage().contains(code);
    }
}
