package com.google.android.gms.internal.appset;

import P2.b_2;
import P2.d_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzo extends zze {
    final TaskCompletionSource zza;

    public zzo(zzp appSetIdSource, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, d_2 appSetIdResult) {
        // A null result is passed on as null; otherwise its a and b fields are copied into a new
        // b_2.
        l4.b_2.A0(status, appSetIdResult != null ? new b_2(appSetIdResult.a, appSetIdResult.b) : null, this.zza);
    }
}
