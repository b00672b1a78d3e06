/* Stand-in for Firebase's sign-in client (firebase-auth is not served; sign-in is not rebuilt):
   only what the recaptcha wrapper reads, the app and the recaptcha helper made on first need. */
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.RecaptchaEnterpriseHelper;

public class FirebaseAuth {
    /** The app this client signs in for. */
    public final FirebaseApp app;
    /** The recaptcha helper, set once on first need. */
    public RecaptchaEnterpriseHelper recaptchaHelper;

    public FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    /** The recaptcha helper, or null before it is made. */
    public synchronized RecaptchaEnterpriseHelper getRecaptchaHelper() {
        return recaptchaHelper;
    }
}
