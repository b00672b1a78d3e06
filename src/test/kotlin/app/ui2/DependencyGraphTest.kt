package app.ui2

import app.billing2.BillingViewModel
import app.mainmenu.MainMenuViewModel
import app.remote.GlyphApi
import app.remote.RemoteDataSource
import app.repository.GlyphRepository
import app.repository.LocalGlyphRepository
import app.repository.PurchaseRepository
import app.repository.SettingsRepository
import app.ui.handlers.SettingsViewModel
import app.update.UpdateViewModel
import com.chibatching.lorrivia.PredictorApplication
import com.chibatching.lorrivia.data.database.GlyphDatabase
import com.chibatching.lorrivia.data.source.framework.PurchaseState
import com.chibatching.lorrivia.model.preference.UserState
import com.google.firebase.analytics.FirebaseAnalytics
import lorrivia.update.GlyphDataUpdateUseCase
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class DependencyGraphTest {
    @Test
    fun theApplicationBuildsTheGraphAndEachProviderItsObject() {
        val app = RuntimeEnvironment.getApplication() as PredictorApplication
        val graph = app.component
        assertTrue(UserState.isDataMigrated)
        assertTrue(Timber.forest().any { it is Timber.DebugTree })

        val expected = mapOf(
            graph.provider1 to PurchaseRepository::class, graph.provider2 to PurchaseState::class,
            graph.provider3 to GlyphRepository::class, graph.provider4 to GlyphDatabase::class,
            graph.provider5 to SettingsRepository::class, graph.provider6 to GlyphDataUpdateUseCase::class,
            graph.provider7 to LocalGlyphRepository::class, graph.provider8 to RemoteDataSource::class,
            graph.provider9 to GlyphApi::class, graph.provider10 to FirebaseAnalytics::class,
        )
        expected.forEach { (provider, type) ->
            assertTrue(type.isInstance(provider.get()))
            assertSame(provider.get(), provider.get())
        }

        val viewModels = ViewModelComponent(graph, ActivityRetainedComponent(graph))
        assertTrue(viewModels.provider0.get() is BillingViewModel)
        assertTrue(viewModels.provider1.get() is MainMenuViewModel)
        assertTrue(viewModels.provider2.get() is SettingsViewModel)
        assertTrue(viewModels.provider3.get() is UpdateViewModel)
    }
}
