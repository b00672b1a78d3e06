/*
 * Gives the process its dependency graph and readies the app before any screen runs. onCreate sets
 * up the preference models, moves the old preferences, plants the logging trees the graph provides
 * and launches start-up work on a main-thread scope. Other code and the tests reach the graph's
 * providers through the component property.
 */
package com.chibatching.lorrivia

import android.app.Application
import app.ui.AppComponent
import app.ui.appStartupJob
import com.chibatching.kotpref.KotprefModel
import com.chibatching.lorrivia.model.preference.migrateLegacyPrefs
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Sets up the preference models, the old preferences' move, logging and the dependency graph
 * before anything else runs, then starts the start-up jobs.
 */
class PredictorApplication : Application(), GeneratedComponentManager<Any> {
    private val componentManager = ApplicationComponentManager { AppComponent(ApplicationContextModule(this)) }

    val component: AppComponent
        get() = generatedComponent() as AppComponent

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        super.onCreate()
        // Kotpref needs the context before any preference model is read, so this has to come
        // before the move below.
        KotprefModel.init(this)
        migrateLegacyPrefs(this)
        @Suppress("UNCHECKED_CAST")
        Timber.plant(*(component.timberTreesProvider.get() as Array<Timber.Tree>))
        MainScope().launch { appStartupJob(this@PredictorApplication) }
    }
}
