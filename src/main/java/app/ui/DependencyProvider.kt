/*
 * Builds objects of a dependency graph on request, chosen by a type and an index fixed at
 * construction: type 0 yields app-level objects such as repositories, the Room database, the API
 * client and analytics, and any other type yields view models. Inputs come from the provider
 * fields of the AppComponent, and the application context from its app module, so resolving one
 * entry can resolve several others first.
 */
package app.ui

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.Provider
import app.billing.ProfileInstallerHelper
import app.billing.BillingViewModel
import app.db.GlyphDatabaseSource
import app.local.GlyphLocalDataSource
import app.mainmenu.MainMenuViewModel
import app.remote.GlyphApi
import app.remote.RemoteDataSource
import app.remote.RemoteDataSourceImpl
import app.repository.GlyphRepository
import app.repository.LocalGlyphRepository
import app.repository.PurchaseRepository
import app.repository.SettingsRepository
import androidx.room.Room
import app.ui.handlers.SettingsViewModel
import app.update.UpdateViewModel
import com.chibatching.lorrivia.data.database.GlyphDatabase
import com.chibatching.lorrivia.data.source.framework.BillingRepository
import com.chibatching.lorrivia.data.source.framework.PurchaseState
import com.google.firebase.analytics.FirebaseAnalytics
import lorrivia.update.GlyphDataUpdateUseCase
import storage.RemoteFileStorage
import u3.D_2
import timber.log.Timber

/**
 * One instance serves exactly one entry, since index and type never change after construction.
 */
class DependencyProvider(
	private val deps: AppComponent,
	private val index: Int,
	private val type: Int
) : Provider<Any> {
	/**
	 * Every branch but index 10, whose FirebaseAnalytics.getInstance returns the one shared
	 * instance, constructs a new object on each call. Shared dependencies come through the deps
	 * providers. An unmapped index throws AssertionError.
	 */
	override fun get(): Any {
		// Any type value other than 0, not only 1, selects the view-model table.
		return when (type) {
			0 ->
				when (index) {
					// Yields an array holding one debug tree rather than a single Tree.
					0 -> arrayOf<Timber.Tree>(Timber.DebugTree())
					// Each cast throws ClassCastException if the provider returns another type;
					// the BillingRepository inside is new on every call.
					1 ->
						PurchaseRepository(
							BillingRepository(
								ApplicationContextModule_ProvideApplicationFactory.provideApplication(deps.appModule),
								deps.purchaseStateProvider.get() as PurchaseState
							)
						)
					2 -> PurchaseState(ApplicationContextModule_ProvideApplicationFactory.provideApplication(deps.appModule))
					3 ->
						GlyphRepository(
							GlyphLocalDataSource(
								deps.glyphDatabaseProvider.get() as GlyphDatabase
							)
						)
					// Opens the database from the app module's context under the file name
					// glyph.db. Indexes 3 and 7 both obtain it through glyphDatabaseProvider.
					4 ->
						Room.databaseBuilder(
							ApplicationContextModule_ProvideApplicationFactory.provideApplication(
								deps.appModule
							),
							GlyphDatabase::class.java,
							"glyph.db"
						).build()
					// Built only from fixed constructor arguments; it takes nothing from deps, so
					// it cannot join a provider cycle.
					5 ->
						SettingsRepository(
							D_2(6),
							ProfileInstallerHelper(0)
						)
					// Needs settingsRepositoryProvider, localGlyphRepositoryProvider and remoteDataSourceProvider,
					// so none of them may depend back on this entry.
					6 ->
						GlyphDataUpdateUseCase(
							deps.settingsRepositoryProvider.get() as SettingsRepository,
							deps.localGlyphRepositoryProvider.get() as LocalGlyphRepository,
							deps.remoteDataSourceProvider.get() as RemoteDataSource
						)
					// Pairs the database source with a RemoteFileStorage created here, not taken
					// from deps.
					7 ->
						LocalGlyphRepository(
							GlyphDatabaseSource(
								deps.glyphDatabaseProvider.get() as GlyphDatabase
							),
							RemoteFileStorage(1)
						)
					8 ->
						RemoteDataSourceImpl(
							deps.glyphApiProvider.get() as GlyphApi
						)
					// Takes no arguments and nothing from deps.
					9 -> GlyphApi()
					10 ->
						FirebaseAnalytics.getInstance(
							ApplicationContextModule_ProvideApplicationFactory.provideApplication(
								deps.appModule
							)
						)
					else -> throw AssertionError(
						index
					)
				}
			else ->
				when (index) {
					// These view models share purchaseRepositoryProvider, but each call gets
					// whatever object that provider returns, as this class caches nothing.
					0 ->
						BillingViewModel(
							deps.purchaseRepositoryProvider.get() as PurchaseRepository
						)
					1 ->
						MainMenuViewModel(
							ApplicationContextModule_ProvideApplicationFactory.provideApplication(deps.appModule),
							deps.glyphRepositoryProvider.get() as GlyphRepository,
							deps.purchaseRepositoryProvider.get() as PurchaseRepository
						)
					2 ->
						SettingsViewModel(
							ApplicationContextModule_ProvideApplicationFactory.provideApplication(deps.appModule),
							deps.settingsRepositoryProvider.get() as SettingsRepository
						)
					// Reaches settings, local and remote data only through the use case from
					// glyphDataUpdateUseCaseProvider.
					3 ->
						UpdateViewModel(
							deps.glyphDataUpdateUseCaseProvider.get() as GlyphDataUpdateUseCase,
							deps.purchaseRepositoryProvider.get() as PurchaseRepository
						)
					else -> throw AssertionError(
						index
					)
				}
		}
	}
}
