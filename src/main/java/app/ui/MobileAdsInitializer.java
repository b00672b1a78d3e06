/*
 * Under the manager's init lock, decides whether this call starts initialization, waits by adding
 * its listener, or resets the configuration right away. Only a caller that starts initialization
 * goes on to bind the settings service and register the callbacks under the settings lock. It then
 * starts initialization on a background executor, on another executor, or on the calling thread,
 * chosen by flags.
 */
package app.ui;

import kotlin.Unit;

import kotlin.ResultKt;

import android.os.RemoteException;

import app.coroutines.SuspendLambda;

import com.chibatching.lorrivia.PredictorApplication;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzbfr;
import com.google.android.gms.internal.ads.zzbqk;

import kotlinx.coroutines.CoroutineScope;

import adsclient.AdsSettingManager;
import adsclient.FlagRegistry;
import adsclient.InitializationCallback;
import adsclient.InitializeTask;
import adsclient.SettingService;

import kotlin.coroutines.Continuation;

import adsutil.AdsLog;

import adsutil.AdsExecutors;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that runs the ad settings manager setup once, with RequestConfigurationResetter as the
 * listener.
 */
public final class MobileAdsInitializer
extends SuspendLambda
implements Function2<Object, Object, Object> {

    public MobileAdsInitializer(PredictorApplication application, Continuation completion)
    {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, completion);
        this.application = application;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each new instance carries over the same application.
        return new MobileAdsInitializer(application, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance per call and runs its body with Unit; Unit is returned whatever
        // the body gives back.
        MobileAdsInitializer that = (MobileAdsInitializer)create((CoroutineScope)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        that.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine resumed with a failure, it is rethrown here before any work.
        ResultKt.throwOnFailure(result);
        RequestConfigurationResetter listener = new RequestConfigurationResetter();

        AdsSettingManager manager = AdsSettingManager.getInstance();
        // break inner leaves the lock and goes on to setup; break outer skips straight to the
        // return.
        outer: {
            inner: {
                synchronized (manager.initLock) {
                    // only the first caller goes on to initialize; later ones register or are handled right away
                    if (!manager.initializing) {
                        // Already initialized: no listener is added; the status is read and the
                        // configuration reset right here.
                        if (!manager.initialized) {
                            // Set while holding the lock, so a concurrent caller sees initializing
                            // and only queues its listener.
                            manager.initializing = true;
                            manager.listeners.add(listener);
                            break inner;
                        }
                        manager.currentStatus();
                        RequestConfigurationResetter.resetRequestConfiguration();
                    } else {
                        manager.listeners.add(listener);
                    }
                    break outer;
                }
            }
            // Checked after initializing was set, so a null application throws with that flag
            // still true.
            if (application == null)
                throw new IllegalArgumentException("Context cannot be null.");

            synchronized (manager.settingLock) {
                try {
                    manager.ensureService(application);
                    ((SettingService)manager.service).zzs(new InitializationCallback(manager));
                    ((SettingService)manager.service).zzo(new zzbqk());
                } catch (RemoteException e) {
                    // A failed service call is only logged, and setup still goes on to the flag
                    // checks.
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }

                zzbdz.zza(application);

                // Background executor when zzbfr.zza and the zzkO registry value are both true;
                // otherwise the other executor with mode 1 when zzbfr.zzb and that value are both
                // true; otherwise the calling thread.
                if (!((Boolean)zzbfr.zza.zze()).booleanValue()
                    || !((Boolean)FlagRegistry.instance.values.zza(zzbdz.zzkO)).booleanValue()) {
                    if (!((Boolean)zzbfr.zzb.zze()).booleanValue()
                        || !((Boolean)FlagRegistry.instance.values.zza(zzbdz.zzkO)).booleanValue()) {
                        AdsLog.info("Initializing on calling thread");
                        manager.initialize(application);
                    } else {
                        AdsExecutors.alternateExecutor.execute(new InitializeTask(manager, application, 1));
                    }
                } else {
                    AdsLog.info("Initializing on bg thread");
                    AdsExecutors.backgroundExecutor.execute(new InitializeTask(manager, application, 0));
                }
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * The context passed to the service and to initialization.
     */
    public final PredictorApplication application;
}
