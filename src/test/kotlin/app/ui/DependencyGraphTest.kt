/*
 * Shows what the application's start leaves behind: the preferences marked as moved and a debug
 * logging tree planted. It then checks that each graph-level provider in the map yields an
 * instance of its type and the same instance on every call. Last, it checks that a view-model
 * component built directly over an activity-retained one yields each of four view models.
 */
package app.ui

import app.billing.BillingViewModel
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
        // Robolectric creates the application before the test runs, so these two facts come from
        // its onCreate.
        assertTrue(UserState.isDataMigrated)
        assertTrue(Timber.forest().any { it is Timber.DebugTree })

        // Each key is a provider of the graph and each value is the class its object must be.
        val expected = mapOf(
            graph.purchaseRepositoryProvider to PurchaseRepository::class, graph.purchaseStateProvider to PurchaseState::class,
            graph.glyphRepositoryProvider to GlyphRepository::class, graph.glyphDatabaseProvider to GlyphDatabase::class,
            graph.settingsRepositoryProvider to SettingsRepository::class, graph.glyphDataUpdateUseCaseProvider to GlyphDataUpdateUseCase::class,
            graph.localGlyphRepositoryProvider to LocalGlyphRepository::class, graph.remoteDataSourceProvider to RemoteDataSource::class,
            graph.glyphApiProvider to GlyphApi::class, graph.firebaseAnalyticsProvider to FirebaseAnalytics::class,
        )
        expected.forEach { (provider, type) ->
            assertTrue(type.isInstance(provider.get()))
            // Two calls returning one object show that the provider is scoped; an unscoped binding
            // would fail here.
            assertSame(provider.get(), provider.get())
        }

        // The component is made by hand, as the main menu test does, instead of through an
        // activity.
        val viewModels = ViewModelComponent(graph, ActivityRetainedComponent(graph))
        assertTrue(viewModels.billingViewModelProvider.get() is BillingViewModel)
        assertTrue(viewModels.mainMenuViewModelProvider.get() is MainMenuViewModel)
        assertTrue(viewModels.settingsViewModelProvider.get() is SettingsViewModel)
        assertTrue(viewModels.updateViewModelProvider.get() is UpdateViewModel)
    }
}
