/*
 * Packs six unrelated jobs into one Runnable, so callers must pass the three values in the order
 * the chosen branch casts them, or run fails with ClassCastException. Kind 0 chains a callable's
 * task onto an executor and reports to a completion source. Kind 2 logs a personalization
 * assignment once per key and choice id. Kind 3 loads emoji metadata on a given pool. Kind 4 ends
 * a view transition, then completes its effect. Kind 1 and the default hand their values on to
 * outside helpers.
 */
package app.integrations

import com.google.firebase.analytics.connector.AnalyticsConnector

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import billing.BillingConnection

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher
import com.revenuecat.purchases.interfaces.Callback

import emoji.BackgroundDefaultLoader
import emoji.LoaderCallbackWrapper

import emojisetup.EmojiConfigFactory

import listeners.ChoiceListener

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

import snapshots.ConfigSnapshot

import transitions.AnimationEffect

/** Runs one of several tasks, chosen by [kind], on the three captured values. */
class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 ->
                run {
                    val callable = first as Callable<Task<Any?>>
                    val executor = second as Executor
                    val taskCompletionSource = third as TaskCompletionSource<*>
                    // Only a throw from call() itself, or from chaining the continuation, reaches
                    // the catch. Once chained, the task's result goes to TaskContinuation with
                    // kind 2, which holds the same completion source.
                    try {
                        callable.call().continueWith(executor, TaskContinuation(taskCompletionSource, 2))
                    } catch (e: Exception) {
                        taskCompletionSource.setException(e)
                    }
                }

            1 ->
                run {
                    val billingConnection = first as BillingConnection
                    val atomicBoolean = second as AtomicBoolean
                    val callback = third as Callback<Boolean>
                    `PurchasesOrchestrator$Companion$canMakePayments$2$1`.b(
                        billingConnection,
                        atomicBoolean,
                        callback,
                    )
                }

            2 ->
                run {
                    val listener = first as ChoiceListener
                    val key = second as String
                    val configSnapshot = third as ConfigSnapshot
                    val logger = listener.logger
                    val analyticsConnector: AnalyticsConnector? =
                        logger.analyticsProvider.get()
                    // With no connector nothing is stored in loggedChoiceIds, so a later run that
                    // has a connector can still log this key.
                    if (analyticsConnector != null) {
                        val experimentDescriptions = configSnapshot.personalizationMetadata
                        val configValues = configSnapshot.configValues
                        // If either the metadata or the config values are empty, there is nothing
                        // to report.
                        if (experimentDescriptions.length() < 1 || configValues.length() < 1) {
                            return
                        }
                        // optJSONObject gives null when the key is absent or is not an object, and
                        // that skips logging.
                        val description: JSONObject? = experimentDescriptions.optJSONObject(key)
                        if (description != null) {
                            val choiceId = description.optString("choiceId")
                            // Skip when there is no choice id.
                            if (choiceId.isEmpty()) {
                                return
                            }
                            // Only log when the choice id for this key has changed.
                            val loggedChoiceIds = logger.loggedChoiceIds
                            // Checking and storing under one lock keeps two concurrent runs from
                            // both logging the same choice. For key "k", choice "c1" is stored and
                            // logged; a repeat of "c1" returns; a later "c2" replaces it and logs
                            // again.
                            synchronized(loggedChoiceIds) {
                                if (choiceId == loggedChoiceIds.get(key)) {
                                    return
                                }
                                loggedChoiceIds.put(key, choiceId)
                            }
                            val params = Bundle()
                            params.putString("arm_key", key)
                            // optString yields an empty string when the key has no config value.
                            params.putString("arm_value", configValues.optString(key))
                            params.putString(
                                "personalization_id",
                                description.optString("personalizationId"),
                            )
                            // -1 marks a missing armIndex.
                            params.putInt("arm_index", description.optInt("armIndex", -1))
                            params.putString("group", description.optString("group"))
                            // Two events go out: the assignment with its details, then a second
                            // carrying only the choice id.
                            analyticsConnector.logEvent("fp", "personalization_assignment", params)
                            val logEventParams = Bundle()
                            logEventParams.putString("_fpid", choiceId)
                            analyticsConnector.logEvent("fp", "_fpc", logEventParams)
                        }
                    }
                }

            3 ->
                run {
                    initEmojiCompat()
                }

            4 ->
                run {
                    val viewGroup = first as ViewGroup
                    val view = second as View
                    val effect = third as AnimationEffect
                    // The group lets go of the view's transition before the effect is marked
                    // complete.
                    viewGroup.endViewTransition(view)
                    effect.animationInfo.operation.completeEffect(effect)
                }

            else ->
                run {
                    val googleDeviceIdentifiersFetcher = first as GoogleDeviceIdentifiersFetcher
                    val application = second as Application
                    val callback = third as (Any?) -> Unit
                    GoogleDeviceIdentifiersFetcher.a(googleDeviceIdentifiersFetcher, application, callback)
                }
        }
    }

    /**
     * Takes the loader, callback and pool from first, second and third. Any failure goes to the
     * callback and stops the pool.
     */
    private fun initEmojiCompat() {
        val emojiLoader = first as BackgroundDefaultLoader
        val initCallback = second as MetadataRepoLoaderCallback
        val emojiCompatInitializationThreadPoolExecutor = third as ThreadPoolExecutor
        try {
            // create can return null.
            val config = EmojiConfigFactory.create(emojiLoader.context)
            // A null config becomes an exception so it takes the same failure path as any other
            // error.
            if (config == null) {
                throw RuntimeException("EmojiCompat font provider not available on this device.")
            }
            val fontLoader = config.metadataLoader
            // The pool is set under the loader's own lock, so the loader reads it consistently.
            synchronized(fontLoader.lock) { fontLoader.executor = emojiCompatInitializationThreadPoolExecutor }
            fontLoader.load(
                LoaderCallbackWrapper(
                    initCallback,
                    emojiCompatInitializationThreadPoolExecutor,
                ),
            )
        } catch (e: Throwable) {
            // shutdown lets queued work finish, but the pool takes no new tasks after the failure.
            initCallback.onFailed(e)
            emojiCompatInitializationThreadPoolExecutor.shutdown()
        }
    }
}
