/* Stand-in for the ads SDK's remote settings service (not served): it lives in this process and
   reaches no server, so initialization ends at once; the end is told on the main thread. */
package adsclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbqk;

public final class SettingService {
    private InitializationCallback callback;

    /** Takes the callback that initialization ends with. */
    public void zzs(InitializationCallback callback) throws RemoteException {
        this.callback = callback;
    }

    /** Takes the mediation adapters' helper; no adapter is served here, so nothing is kept. */
    public void zzo(zzbqk adapters) throws RemoteException {
    }

    void initialize() {
        new Handler(Looper.getMainLooper()).post(callback::onComplete);
    }
}
