/* Stand-in for the ads SDK's executors (not served): two single-thread executors. */
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Executor alternateExecutor = Executors.newSingleThreadExecutor();

    private AdsExecutors() {
    }
}
