/*
 * Builds one object per call, chosen by kind, for the predictor service. The result is typed Any,
 * so callers cast it to what their kind yields, and a kind outside 0 to 3 gives the vibrator
 * service.
 */
package app.predictor

import android.content.Context
import android.graphics.PixelFormat
import android.os.Vibrator
import android.view.Gravity
import android.view.WindowManager
import app.util.alpha
import app.util.overlayWindowType
import app.zoom.GlyphOverlayView
import com.chibatching.lorrivia.model.preference.UserSettings
import com.chibatching.lorrivia.model.preference.UserState
import com.chibatching.glyphpredictor.view.predictor.PredictorService

/**
 * PredictorServiceが使うオブジェクトを生成する。
 * kindによって生成するObjectを切り替える。
 * 0:ScreenStateReceiver
 * 1:WindowManager
 * 2:GlyphOverlayView
 * 3:ボタン用のLayoutParams
 * それ以外:Vibrator
 */
class ServiceFactory(
    private val service: PredictorService,
    private val kind: Int
) : () -> Any {
    override fun invoke() = when (kind) {
        0 -> ScreenStateReceiver(service)
        1 -> service.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        2 -> GlyphOverlayView(service)
        // The floating button's window takes its size from its content and its position from the
        // saved button coordinates.
        3 -> WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            UserState.buttonX,
            UserState.buttonY,
            overlayWindowType(UserSettings.showOnLockScreen),
            when (UserSettings.showOnLockScreen) {
                // With lock-screen display on, the window can appear over the keyguard and wake
                // the screen; in both cases it never takes focus and lets touches outside it reach
                // the windows behind.
                true -> WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                false -> WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            },
            PixelFormat.TRANSLUCENT
        ).apply {
            // Top-start gravity makes buttonX and buttonY offsets from the top-left corner.
            gravity = Gravity.TOP or Gravity.START
            alpha = service.alpha
        }

        else -> service.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
}
