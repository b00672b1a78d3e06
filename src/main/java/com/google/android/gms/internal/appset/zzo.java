package com.google.android.gms.internal.appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.internal.TaskUtil;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzo extends zze {
    final TaskCompletionSource zza;

    public zzo(zzp appSetIdSource, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, zzc appSetIdResult) {
        // A null result is passed on as null; otherwise its zzb() and zza() values are copied into a
        // new AppSetIdInfo.
        TaskUtil.setResultOrApiException(status, appSetIdResult != null ? new AppSetIdInfo(appSetIdResult.zzb(), appSetIdResult.zza()) : null, this.zza);
    }
}
