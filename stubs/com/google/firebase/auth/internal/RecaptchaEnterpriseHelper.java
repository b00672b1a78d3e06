/* Stand-in for firebase-auth's recaptcha enterprise helper (not served; the anti-abuse service is
   not rebuilt): hands out a token per tenant, kept until a refresh is asked for. */
package com.google.firebase.auth.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import java.util.Map;
import java.util.UUID;

public class RecaptchaEnterpriseHelper {
    /** The helper has one kind. */
    public final int kind;
    /** The token of each tenant. */
    public Map<Object, Object> tokens;
    /** The app. */
    public Object app;
    /** The sign-in client. */
    public Object auth;
    /** The recaptcha client factory. */
    public Object clientFactory;

    public RecaptchaEnterpriseHelper(int kind) {
        this.kind = kind;
    }

    /** The tenant's token for action, a new one when forceRefresh is set or none is kept. */
    public synchronized Task<String> getToken(String tenantId, boolean forceRefresh, RecaptchaAction action) {
        Object token = tokens.get(tenantId);
        if (forceRefresh || token == null) {
            // A random UUID made here stands for the token, where firebase-auth's helper gets it
            // from the reCAPTCHA client.
            token = UUID.randomUUID().toString();
            tokens.put(tenantId, token);
        }
        return Tasks.forResult((String) token);
    }
}
