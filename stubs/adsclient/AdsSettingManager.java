/* Stand-in for the ads SDK's settings manager (the ads SDK is not served): one per process, it
   sets up a local SettingService in place of the SDK's remote one, and the initialization it starts
   ends with the listeners queued meanwhile being told. It loads no ad. */
package adsclient;

import com.google.android.gms.ads.RequestConfiguration;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class AdsSettingManager {
    private static AdsSettingManager instance;

    public final Object initLock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public Object service;
    public RequestConfiguration configuration = new RequestConfiguration(new ArrayList<>());

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    public void ensureService(Context context) {
        if (service == null) {
            service = new SettingService();
        }
    }

    public InitializationStatus currentStatus() {
        synchronized (initLock) {
            return new InitializationStatus(initialized);
        }
    }

    public void initialize(Context context) {
        ((SettingService) service).initialize();
    }
}
