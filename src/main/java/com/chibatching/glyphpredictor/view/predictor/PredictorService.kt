/*
 * Runs a foreground service that keeps two overlay windows on screen: a drawing overlay for
 * handwriting input and a control-button bar. Both windows are added to the WindowManager in
 * onCreate and removed in onDestroy. onCreate also wires gesture detectors to the bar's buttons
 * and posts an ongoing notification whose tap sends "toggle_predictor" back to onStartCommand. It
 * optionally registers a screen on/off receiver and subscribes event handlers to the view model's
 * LiveData. onStartCommand turns intent actions into viewModel start or stop calls.
 * updateButtonLayer and showPredictionView rebuild the glyph list view inside the bar from
 * UserState.buttonLayerIsOpen and UserSettings.minimumGlyphNum.
 */
package com.chibatching.glyphpredictor.view.predictor

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.Vibrator
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.chibatching.glyphpredictor.R
import com.chibatching.lorrivia.model.preference.UserSettings
import com.chibatching.lorrivia.model.preference.UserState
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.binding.ViewControlButtonsBinding
import app.predictor.PredictorEventHandler
import app.predictor.PredictorTouchListener
import app.predictor.PredictorViewModel
import app.predictor.ScreenStateReceiver
import app.predictor.ServiceFactory
import app.predictor.TouchEventListener
import app.util.layerDimen
import app.logging.Logger
import app.logging.log
import app.repository.GlyphRepository
import com.chibatching.lorrivia.PredictorApplication
import app.view.removeFromWindow
import app.util.alpha
import app.util.overlayWindowType
import app.zoom.GlyphOverlayView
import app.zoom.GlyphListView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PredictorService : LifecycleService() {

    /**
     * Each lazy property is built on first read by a ServiceFactory call with its own index, and
     * the result is cast with `as`. If the object returned does not match, the first read throws
     * ClassCastException.
     */
    val monitorReceiver: ScreenStateReceiver by lazy {
        ServiceFactory(this, 0)() as ScreenStateReceiver
    }

    val windowManager: WindowManager by lazy {
        ServiceFactory(this, 1)() as WindowManager
    }

    val overlayView: GlyphOverlayView by lazy {
        ServiceFactory(this, 2)() as GlyphOverlayView
    }

    /**
     * Assigned in onCreate before anything touches the bar, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewControlButtonsBinding

    /**
     * Window params of the control bar. onDestroy reads its x and y to save the bar position.
     */
    val layoutParams: WindowManager.LayoutParams by lazy {
        ServiceFactory(this, 3)() as WindowManager.LayoutParams
    }

    val vibrator: Vibrator by lazy {
        ServiceFactory(this, 4)() as Vibrator
    }

    /**
     * The glyph list view now in the bar's container; showPredictionView replaces it and onDestroy
     * clears it.
     */
    var currentView: GlyphListView? = null
    var predictionView: GlyphListView? = null

    @Inject
    lateinit var viewModel: PredictorViewModel

    @Inject
    lateinit var analytics: FirebaseAnalytics

    override fun onCreate() {
        // The @Inject fields are filled from the app's graph before super.onCreate().
        val graph = (application as PredictorApplication).component
        viewModel = PredictorViewModel(application, graph.glyphRepositoryProvider.get() as GlyphRepository)
        analytics = graph.firebaseAnalyticsProvider.get() as FirebaseAnalytics
        super.onCreate()

        binding = ViewControlButtonsBinding.inflate(LayoutInflater.from(this))
        // Handler index 0 receives the strokes drawn on the overlay.
        overlayView.setHandwritingInputListener(PredictorEventHandler(this, 0))

        val layerDimen = this.layerDimen()
        Logger.getInstance().log("layer dimen: $layerDimen")
        // Not focusable keeps key input with the app underneath, and not touch modal passes
        // touches outside the window through. The lock-screen variant also shows the window over
        // the keyguard and turns the screen on.
        val layerFlags =
            if (UserSettings.showOnLockScreen)
                (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            else (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        // The window type follows the same setting as the flags, so the two stay consistent.
        val layerType = overlayWindowType(UserSettings.showOnLockScreen)
        val params = WindowManager.LayoutParams(
            layerDimen.width,
            layerDimen.height,
            layerDimen.x,
            layerDimen.y,
            layerType,
            layerFlags,
            PixelFormat.TRANSLUCENT
        )
        // With START|TOP gravity, x and y count from the top-left corner of the
        // screen.
        params.gravity = Gravity.START or Gravity.TOP
        params.alpha = alpha
        // Both windows need binding and the lazy params, so these calls must stay after the
        // inflate.
        windowManager.addView(overlayView, params)
        windowManager.addView(binding.root, layoutParams)
        // The overlay starts hidden; showPredictionView makes it visible only when minimumGlyphNum
        // is 5 or more.
        overlayView.visibility = View.GONE

        // Each button gets its own detector, and the listener index passed to
        // PredictorTouchListener matches the one given to TouchEventListener for that view.
        val nextGestureDetector = GestureDetector(this, PredictorTouchListener(this, 0))
        binding.nextBtn.setOnTouchListener(TouchEventListener(nextGestureDetector, 0))
        val closeGestureDetector = GestureDetector(this, PredictorTouchListener(this, 1))
        binding.wBodyView.setOnTouchListener(TouchEventListener(closeGestureDetector, 1))
        val openGestureDetector = GestureDetector(this, PredictorTouchListener(this, 2))
        binding.openButton.setOnTouchListener(TouchEventListener(openGestureDetector, 2))
        binding.useLargeButton = UserSettings.useLargeButton
        // Called after both windows are attached, because it may show or hide views inside them.
        updateButtonLayer()

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Clears any notification already posted under id 1 before startForeground reuses that id.
        notificationManager.cancel(1)
        val toggleActionIntent = Intent(this, PredictorService::class.java).apply {
            action = "toggle_predictor"
        }
        // Tapping the notification delivers this intent to onStartCommand, where the
        // "toggle_predictor" branch flips visibility.
        val toggleAction = PendingIntent.getService(
            this, 0,
            toggleActionIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val channelId = getString(R.string.predictor_service_notification_channel)
        // On platform versions without channels this has no effect, and there the priority set
        // below applies instead.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.predictor_service_notification_channel_name)).build()
        )
        val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
            setContentTitle(getString(R.string.predictor_notification_title))
            setContentText(getString(R.string.predictor_notification_text))
            setSmallIcon(R.drawable.ic_stat_notify)
            setContentIntent(toggleAction)
            setOngoing(true)
            setShowWhen(false)
            setCategory(NotificationCompat.CATEGORY_STATUS)
            setColor(ContextCompat.getColor(this@PredictorService, R.color.white))
            setPriority(
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) Notification.PRIORITY_MIN
                else Notification.PRIORITY_LOW
            )
            val title = getString(R.string.nemesis_app_action_title)
            // Explicit intent naming another app's activity by package and class, offered as a
            // notification action button.
            val intent = Intent().apply {
                action = Intent.ACTION_MAIN
                setClassName("com.nianticproject.ingress", "com.nianticproject.ingress.NemesisActivity")
            }
            val pending = PendingIntent.getActivity(
                this@PredictorService, 1,
                intent, PendingIntent.FLAG_IMMUTABLE
            )
            addAction(R.drawable.ic_baseline_launch_24, title, pending)
        }
        // Uses id 1, matching the cancel above.
        startForeground(1, notificationBuilder.build())

        // The receiver is only registered while monitoring is enabled. onDestroy unregisters it
        // whatever the setting is by then.
        if (UserSettings.useMonitoring) {
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SCREEN_OFF)
            }
            registerReceiver(monitorReceiver, filter)
        }

        // Lets the view model react to this service's lifecycle events.
        lifecycle.addObserver(viewModel)

        // Each LiveData gets its own handler index. Observing with the service as owner removes
        // these observers when the service is destroyed.
        viewModel.words.observe(this, Observer(PredictorEventHandler(this, 1)))
        viewModel.suggestions.observe(this, Observer(PredictorEventHandler(this, 2)))
        viewModel.index.observe(this, Observer(PredictorEventHandler(this, 3)))
        viewModel.state.observe(this, Observer(PredictorEventHandler(this, 4)))
        viewModel.visible.observe(this, Observer(PredictorEventHandler(this, 5)))

        analytics.logEvent("launch_service", Bundle().apply {
            putString("service_name", "PredictorService")
        })
    }

    override fun onDestroy() {
        // Saved before the windows are removed below.
        UserState.setButtonPosition(layoutParams.x, layoutParams.y)

        binding.container.removeView(currentView)
        binding.container.removeView(predictionView)

        // Both windows are detached here so they do not outlive the service.
        binding.root.removeFromWindow(windowManager)
        overlayView.removeFromWindow(windowManager)
        currentView = null

        // The setting may have changed since onCreate, so this does not read it. unregisterReceiver
        // throws IllegalArgumentException for a receiver that was never registered.
        try {
            unregisterReceiver(monitorReceiver)
        } catch (e: IllegalArgumentException) {
            Logger.getInstance().log("Receiver not registered")
        }

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Actions not listed fall through with no effect, and the service still returns
        // START_STICKY.
        when (intent?.action) {
            "toggle_predictor" -> {
                // A null value counts as not visible, so the first toggle starts the predictor.
                if (viewModel.visible.value == true) {
                    // Stop the predictor and cancel its running job
                    viewModel.stop()
                    // Cancelling and then nulling the job leaves viewModel.job without a cancelled
                    // job in it.
                    viewModel.job?.cancel(null)
                    viewModel.job = null
                } else {
                    viewModel.start()
                }
            }
            "start_predictor" -> viewModel.start()
            "stop_predictor" -> {
                viewModel.stop()
                viewModel.job?.cancel(null)
                viewModel.job = null
            }
            "stop_service" -> stopSelf()
            // A null intent is what the system delivers when it recreates a sticky service. The
            // last saved UI visibility decides whether to start or stop.
            null -> {
                if (UserState.lastUiVisible) {
                    viewModel.start()
                } else {
                    viewModel.stop()
                }
            }
        }

        super.onStartCommand(intent, flags, startId)
        // Asks the system to recreate the service after it is killed, which comes back through the
        // null branch above.
        return START_STICKY
    }

    /**
     * Closed: the current glyph view, the overlay, the prediction view and the next text are all
     * hidden. Open: the whole list is rebuilt by showPredictionView.
     */
    fun updateButtonLayer() {
        binding.setButtonLayerOpen(UserState.buttonLayerIsOpen)

        if (!UserState.buttonLayerIsOpen) {
            currentView?.visibility = View.GONE
            hideOverlay()
            removeViews()
        } else {
            showPredictionView()
        }
    }

    /**
     * Clears the overlay and old views first, so repeated calls never leave two list views in the
     * container.
     */
    fun showPredictionView() {
        hideOverlay()
        removeViews()
        if (currentView != null) {
            binding.container.removeView(currentView)
        }

        val minimum = UserSettings.minimumGlyphNum
        // Below 5, one name per count from minimum up to 5. For example, minimum 2 gives size 4 and
        // names num_2..num_5, and minimum 0 gives num_0..num_5. At 5 or more, five "container" names
        // are used, size is pinned to 5, and the overlay is shown.
        currentView = if (minimum < 5) {
            val size = 6 - minimum
            val names = Array(size) {
                "num_${it + minimum}"
            }.toList()

            GlyphListView(this, names)
        } else {
            val names = Array(5) {
                "container"
            }.toList()

            GlyphListView(this, names).also {
                // Only this branch shows the overlay, and it resets the stroke path so no earlier
                // drawing reappears.
                overlayView.visibility = View.VISIBLE
                overlayView.linePath.reset()
                overlayView.invalidate()
            }
        }
        // Set once the new view is current, so that it shows the selected first slot.
        if (minimum >= 5) viewModel.setGlyphCount(5)

        currentView?.let { newCurrentView ->
            binding.container.addView(newCurrentView)
            (newCurrentView.layoutParams as RelativeLayout.LayoutParams).apply {
                width = RelativeLayout.LayoutParams.WRAP_CONTENT
                height = RelativeLayout.LayoutParams.WRAP_CONTENT
                addRule(RelativeLayout.RIGHT_OF, R.id.next_btn)
            }
            // Launched in lifecycleScope, so an unfinished bind is cancelled when the service is
            // destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                newCurrentView.bind(this@PredictorService)
            }
        }
    }

    /**
     * Resetting the path and invalidating clears old strokes, so the overlay is blank the next
     * time it becomes visible.
     */
    fun hideOverlay() {
        overlayView.visibility = View.GONE
        overlayView.linePath.reset()
        overlayView.invalidate()
    }

    /**
     * Also called from updateButtonLayer and showPredictionView before any new view is added.
     */
    fun removeViews() {
        binding.container.removeView(predictionView)
        binding.nextText.visibility = View.GONE
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
