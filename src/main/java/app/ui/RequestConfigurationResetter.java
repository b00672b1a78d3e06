/*
 * Replaces the ads request configuration with one built from an empty test-device list. It runs
 * when initialization completes, or directly when initialization already finished.
 */
package app.ui;

import adsclient.AdsSettingManager;

import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public final class RequestConfigurationResetter implements OnInitializationCompleteListener {

    /** The start-up listener: once the ads are initialized, the configuration is reset. */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        resetRequestConfiguration();
    }

    public static void resetRequestConfiguration() {
        ArrayList testDeviceIds = new ArrayList();
        RequestConfiguration configuration = new RequestConfiguration(testDeviceIds);

        AdsSettingManager manager = AdsSettingManager.getInstance();
        // Writes under the settings lock, the same lock held while the initializer binds the
        // service.
        synchronized (manager.settingLock) {
            manager.configuration = configuration;
        }
    }
}
