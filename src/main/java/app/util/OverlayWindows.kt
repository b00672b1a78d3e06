package app.util

import android.content.Context
import android.hardware.input.InputManager
import android.os.Build
import android.view.WindowManager
import com.chibatching.lorrivia.model.preference.UserState
import layer.LayerDimen

/** The window type of the overlays: an application overlay from Android O, before that one that may show over the lock screen. */
@Suppress("DEPRECATION")
fun overlayWindowType(showOnLockScreen: Boolean): Int = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    showOnLockScreen -> WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
    else -> WindowManager.LayoutParams.TYPE_PHONE
}

/** The overlays' window alpha: from Android S, the most that still lets touches through to the app below. */
val Context.alpha: Float
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        getSystemService(InputManager::class.java).maximumObscuringOpacityForTouch else 1f

/** The handwriting area kept in UserState. */
fun Context.layerDimen() = LayerDimen(
    UserState.handwritingWidth, UserState.handwritingHeight, UserState.handwritingX, UserState.handwritingY,
)
