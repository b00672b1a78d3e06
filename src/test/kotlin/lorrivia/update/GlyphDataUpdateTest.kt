/*
 * Runs GlyphDataUpdateUseCase through CheckGlyphUpdate against a Room database and the app's
 * version, file and remote sources. After each run it checks updateState, the stored GlyphDataInfo
 * version and the DAO counts. KotprefModel is initialised before the use case reads GlyphDataInfo.
 * tearDown clears the storage directory property and closes the database. The failure test runs
 * three cases in one order: missing files, a cancelled run, then a refused sign-in. The stored
 * version must stay 0 after each.
 */
package lorrivia.update

import android.content.Context
import app.billing.ProfileInstallerHelper
import app.db.GlyphDatabaseSource
import app.remote.GlyphApi
import app.remote.RemoteDataSourceImpl
import app.repository.LocalGlyphRepository
import app.repository.SettingsRepository
import androidx.room.Room
import com.chibatching.kotpref.KotprefModel
import com.chibatching.lorrivia.data.database.GlyphDatabase
import com.chibatching.lorrivia.data.entity.preference.GlyphDataInfo
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lorrivia.auth.Authenticator
import lorrivia.auth.SignInResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.RemoteFileStorage
import u3.D_2

@RunWith(RobolectricTestRunner::class)
class GlyphDataUpdateTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var database: GlyphDatabase
    private lateinit var useCase: GlyphDataUpdateUseCase

    @Before
    fun setUp() {
        KotprefModel.init(context)
        // Built as the graph's glyphDatabaseProvider and glyphDataUpdateUseCaseProvider build them; the stand-ins serve version 28.
        database = Room.databaseBuilder(context, GlyphDatabase::class.java, "glyph.db").build()
        useCase = GlyphDataUpdateUseCase(
            SettingsRepository(D_2(6), ProfileInstallerHelper(0)),
            LocalGlyphRepository(GlyphDatabaseSource(database), RemoteFileStorage(1)),
            RemoteDataSourceImpl(GlyphApi()),
        )
    }

    @After
    fun tearDown() {
        System.clearProperty("glyph.storage.dir")
        database.close()
    }

    /**
     * The use case is invoked through CheckGlyphUpdate's invoke operator, blocking until it ends.
     */
    private fun update() = runBlocking { CheckGlyphUpdate(useCase)() }

    /**
     * Sums the sequences of every length from one to five glyphs.
     */
    private fun sequenceCount() = runBlocking { (1..5).sumOf { database.getGlyphDao().findSequences(it).size } }

    @Test
    fun updateFromVersionZeroLoadsBothFilesAndStoresTheVersion() {
        update()

        assertEquals(UpdateState.COMPLETED, useCase.updateState.value)
        // Starting from version 0, the served version 28 loads 13 glyphs and 12 sequences.
        assertEquals(28, GlyphDataInfo.glyphDataVersion)
        assertEquals(13, runBlocking { database.getGlyphDao().countGlyphs() })
        assertEquals(12, sequenceCount())
    }

    @Test
    fun theSameVersionAgainLoadsNothing() {
        // An equal stored version yields NO_UPDATE_EXISTS, and nothing is loaded.
        GlyphDataInfo.glyphDataVersion = 28

        update()

        assertEquals(UpdateState.NO_UPDATE_EXISTS, useCase.updateState.value)
        assertEquals(0, runBlocking { database.getGlyphDao().countGlyphs() })
    }

    @Test
    fun aFailingOrCancelledLoadKeepsTheOldVersion() {
        // An empty temporary folder as storage leaves both files missing, so the load ends in
        // ERROR.
        System.setProperty("glyph.storage.dir", folder.root.path)
        update()
        assertEquals(UpdateState.ERROR, useCase.updateState.value)
        assertEquals(0, GlyphDataInfo.glyphDataVersion)

        // Cleared so the cancelled run uses the default storage again.
        System.clearProperty("glyph.storage.dir")
        runBlocking {
            // UNDISPATCHED runs the update on this thread up to its first suspension, so the
            // cancel lands mid-load. No sequences are stored.
            val job = launch(start = CoroutineStart.UNDISPATCHED) { CheckGlyphUpdate(useCase)() }
            job.cancel()
            job.join()
        }
        assertEquals(UpdateState.CANCELED, useCase.updateState.value)
        assertEquals(0, GlyphDataInfo.glyphDataVersion)
        assertEquals(0, sequenceCount())

        // A sign-in that ends without success, as when the user cancels it, fails the update.
        val refused = GlyphDataUpdateUseCase(useCase.glyphVersionRepository, useCase.glyphFileRepository, object : Authenticator {
            override fun prepare() {}
            // The channel holds one Failure with a buffer of one, so trySend succeeds, and it is
            // then closed.
            override fun startSignIn() = Channel<SignInResult>(1).apply { trySend(SignInResult.Failure(null)); close() }
        })
        runBlocking { CheckGlyphUpdate(refused)() }
        assertEquals(UpdateState.ERROR, refused.updateState.value)
        assertEquals(0, GlyphDataInfo.glyphDataVersion)
    }
}
