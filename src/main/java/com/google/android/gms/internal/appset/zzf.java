/*
 * Binder callback interface whose single method receives a Status together with a zzc result
 * object.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.appset.zzc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface zzf extends IInterface {
    void zzb(Status status, zzc appSetIdResult) throws RemoteException;
}
