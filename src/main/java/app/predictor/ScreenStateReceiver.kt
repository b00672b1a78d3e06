/*
 * Starts a foreground-monitoring job on the view model when the screen turns on and cancels it
 * when the screen turns off.
 */
package app.predictor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.logging.log
import app.logging.logger
import com.chibatching.glyphpredictor.view.predictor.PredictorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 画面のON/OFFを受け取り、ViewModelのJobを開始・停止する。
 */
class ScreenStateReceiver(private val service: PredictorService) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Intents without an action are ignored.
        val action = intent.action ?: return
        when (action){
            Intent.ACTION_SCREEN_ON -> {
                val viewModel = service.viewModel
                // The null check keeps a second screen-on broadcast from starting a duplicate job.
                if(viewModel.screenJob == null)
                    viewModel.screenJob = viewModel.launch(Dispatchers.Main) { startForegroundMonitoring(viewModel) }

                logger().log("screen on")
            }
            Intent.ACTION_SCREEN_OFF -> {
                val viewModel = service.viewModel
                viewModel.screenJob?.cancel()
                // Clearing the field lets the next screen-on start a fresh job.
                viewModel.screenJob = null
                logger().log("screen off")
            }
        }
    }
}
