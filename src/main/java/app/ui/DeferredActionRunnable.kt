/*
 * A Runnable whose constructor picks one of two jobs. The first posts itself on every animation
 * frame until a swipe-dismiss drag settles and then tells the dismiss listener. The second sends
 * one lifecycle event to a registry at most once. Both jobs share the same fields, and
 * dismissOrExecuted holds the requested dismiss in the first and a done flag in the second.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Lifecycle.Event
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.behavior.SwipeDismissBehavior

// kind 0 keeps settling a swipe-dismiss drag, kind 1 dispatches a lifecycle event once
class DeferredActionRunnable : Runnable {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    @JvmField
    val eventOrBehavior: Any

    /**
     * In the lifecycle mode it starts false and is set after dispatch, so running again sends
     * nothing.
     */
    @JvmField
    var dismissOrExecuted: Boolean = false

    constructor(registry: LifecycleRegistry, event: Event) {
        kind = 1
        target = registry
        this.eventOrBehavior = event
    }

    constructor(behavior: SwipeDismissBehavior<*>, view: View, dismiss: Boolean) {
        kind = 0
        eventOrBehavior = behavior
        target = view
        dismissOrExecuted = dismiss
    }

    override fun run() {
        when (kind) {
            0 -> {
                val behavior = eventOrBehavior as SwipeDismissBehavior<*>
                // The behavior's private drag helper is read by reflection, which throws
                // NoSuchFieldException if the field name is not present.
                val dragHelper = SwipeDismissBehavior::class.java.getDeclaredField("viewDragHelper").also { it.isAccessible = true }.get(behavior) as ViewDragHelper?
                val view = target as View
                // continueSettling returns true while the view is still moving, so the runnable
                // keeps posting itself until the drag settles. Only then is the listener notified,
                // and only if dismiss was requested.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    view.postOnAnimation(this)
                } else if (dismissOrExecuted) {
                    behavior.listener?.onDismiss(view)
                }
            }
            else -> {
                if (dismissOrExecuted.not()) {
                    (target as LifecycleRegistry).handleLifecycleEvent(eventOrBehavior as Event)
                    dismissOrExecuted = true
                }
            }
        }
    }

}
