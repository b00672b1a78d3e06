package app.vibration

import android.os.VibrationEffect
import androidx.annotation.RequiresApi

object VibrationEffects {
    /** The long-press buzz: 30 ms at the default strength. */
    @RequiresApi(26)
    fun createDefault(): VibrationEffect = VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE)
}
