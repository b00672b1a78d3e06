/* Stand-in for the ads SDK's task that initializes the settings manager off the calling thread
   (not served); kind tells which executor queued it, 0 the background one, 1 the alternate. */
package adsclient;

import android.content.Context;

public final class InitializeTask implements Runnable {
    private final AdsSettingManager manager;
    private final Context context;

    public InitializeTask(AdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
