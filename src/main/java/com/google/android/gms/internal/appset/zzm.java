package com.google.android.gms.internal.appset;


import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzm implements RemoteCall {
    public final zzp zza;

    public zzm(zzp zza) {
        this.zza = zza;
    }

    @Override
    public final void accept(Object client, Object taskCompletionSource) {
        try {
            // client must be a zzd whose service is a zzg, otherwise the casts throw
            // ClassCastException.
            ((zzd) client).getService().zzc(new com.google.android.gms.appset.zza(null, null), new zzo(this.zza, (TaskCompletionSource) taskCompletionSource));
        } catch (Throwable thrown) {
            // The throw only satisfies the compiler; rethrow itself raises thrown unchanged,
            // including checked exceptions such as RemoteException.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
