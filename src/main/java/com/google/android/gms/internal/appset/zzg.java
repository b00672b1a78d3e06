/*
 * Wraps an IBinder under the service descriptor passed to super. zzc gets a Parcel from zza,
 * writes the request and the callback into it with the zzc helper, then hands it to zzb with code
 * 1.
 */
package com.google.android.gms.internal.appset;


import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg extends zza implements IInterface {
    public zzg(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    public final void zzc(com.google.android.gms.appset.zza request, zzf callback) throws RemoteException {
        Parcel data = zza();
        zzc.zzb(data, request);
        zzc.zzc(data, callback);
        zzb(1, data);
    }
}
