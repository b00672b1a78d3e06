package app.vibration

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

object VibrationEffects {
    /** The long-press buzz: 30 ms at the default strength. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createDefault(): VibrationEffect = VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE)
}
