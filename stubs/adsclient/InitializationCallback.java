/* Stand-in for the ads SDK's initialization callback (not served): marks the manager initialized
   and tells each listener queued until then, once. */
package adsclient;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class InitializationCallback {
    private final AdsSettingManager manager;

    public InitializationCallback(AdsSettingManager manager) {
        this.manager = manager;
    }

    void onComplete() {
        List<OnInitializationCompleteListener> waiting;
        synchronized (manager.initLock) {
            manager.initializing = false;
            manager.initialized = true;
            waiting = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        InitializationStatus status = manager.currentStatus();
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(status);
        }
    }
}
