package app.ui2;

import adsclient.AdsSettingManager;

import adsconfig.AdRequestConfig;

import java.util.ArrayList;

public final class AdapterListHelper {

    public static void resetAdapterList() {
        ArrayList a = new ArrayList();
        AdRequestConfig b = new AdRequestConfig(a);

        AdsSettingManager s = AdsSettingManager.getInstance();
        // Replaces the shared configuration, under settingLock, with one built from an empty list.
        synchronized (s.settingLock) {
            s.configuration = b;
        }
    }
}
