/*
 * One class with an integer kind implements several unrelated callback interfaces, and each method
 * serves one caller on its own. It logs baseline profile install results, picks a local or remote
 * Dynamite module version, builds crypto engines, fills in a preference summary, turns a finished
 * Task into true and creates the analytics connector component. Among these overrides only
 * getInstance reads kind; no other state is shared between methods. fetchRemoteGlyphDataVersion
 * runs a repository prepare and sync, then reads the version from config.
 */
package app.billing

import com.google.firebase.components.ComponentContainer
import W6.l_2
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.Preference.SummaryProvider
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
import androidx.profileinstaller.ProfileInstaller.RESULT_INSTALL_SUCCESS
import androidx.profileinstaller.ProfileInstaller.RESULT_ALREADY_INSTALLED
import androidx.profileinstaller.ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION
import androidx.profileinstaller.ProfileInstaller.RESULT_NOT_WRITABLE
import androidx.profileinstaller.ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED
import androidx.profileinstaller.ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND
import androidx.profileinstaller.ProfileInstaller.RESULT_IO_EXCEPTION
import androidx.profileinstaller.ProfileInstaller.RESULT_PARSE_EXCEPTION
import androidx.profileinstaller.ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS
import androidx.profileinstaller.ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.api.internal.v_2
import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.subtle.EngineWrapper
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentFactory
import glyph.config.GlyphDataConfig
import glyph.data.GlyphDataRepository
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import timber.log.Timber

/**
 * kind selects the behaviour of getInstance. The secondary constructors fix it at 6 or 13.
 */
class ProfileInstallerHelper(@JvmField val kind: Int) :
    SummaryProvider<Preference>,
    SuccessContinuation<Void, Boolean>,
    ComponentFactory<Any?>,
    DiagnosticsCallback,
    RewardItem,
    v_2,
    EngineWrapper<Any>,
    VersionPolicy,
    y4.d_2 {

    companion object {
        @JvmField
        var instance: ProfileInstallerHelper? = null
    }

    /**
     * Both arguments are ignored, and kind is fixed at 6, which getInstance handles in its
     * Signature branch.
     */
    constructor(first: F3.f_2, second: F3.f_2) : this(6)

    /**
     * The storage manager is ignored, and kind is fixed at 13, which also falls into the Signature
     * branch of getInstance.
     */
    constructor(storageManager: StorageManager) : this(13) {
        l_2.d
    }

    suspend fun fetchRemoteGlyphDataVersion(): Number {
        // A Timber tag applies only to the next log call, so it is set again before each message.
        Timber.tag(ProfileInstallerHelper::class.java.simpleName)
        Timber.d("start getting glyph data version")

        // prepare runs before sync, and the version is read only after sync returns, so the value
        // reflects the synced data.
        GlyphDataRepository.prepare()
        GlyphDataRepository.sync()
        val remoteVersion = GlyphDataConfig.glyphDataVersion

        Timber.tag(ProfileInstallerHelper::class.java.simpleName)
        Timber.d("remote glyph data version is $remoteVersion")

        return remoteVersion
    }

    override fun create(container: ComponentContainer): Any? {
        // A new registrar is built on every call, and its first declared component's factory does
        // the work, so the order of its components list decides what is created.
        return AnalyticsConnectorRegistrar().components[0].factory.create(container)
    }

    override fun onResultReceived(code: Int, data: Any?) {
        // Known result codes are turned into their constant names for the log; any other code gets
        // an empty message.
        val message = when (code) {
            RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
            RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
            RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
            RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
            RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
            RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
            RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // The not-found, IO and parse results log as errors with data as the cause, so data must
        // then be a Throwable or null or the cast throws. Unlisted codes log an empty message.
        if (code != RESULT_BASELINE_PROFILE_NOT_FOUND && code != RESULT_IO_EXCEPTION && code != RESULT_PARSE_EXCEPTION) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }

    /**
     * A module with neither a local nor a remote version is not loaded, and ties go to the local
     * copy. For example, local 0 and remote 0 give NONE, local 3 and remote 3 give LOCAL, and
     * local 2 and remote 5 give REMOTE.
     */
    override fun selectModule(context: Context, moduleId: String, versions: IVersions): SelectionResult {
        val result = SelectionResult()
        result.localVersion = versions.zza(context, moduleId)
        val remoteVersion = versions.zzb(context, moduleId, true)
        result.remoteVersion = remoteVersion
        val localVersion = result.localVersion
        result.selection = if (localVersion == 0 && remoteVersion == 0) {
            DynamiteModule.NONE
        } else if (localVersion >= remoteVersion) {
            DynamiteModule.LOCAL
        } else {
            DynamiteModule.REMOTE
        }
        return result
    }

    /**
     * An unknown algorithm throws NoSuchAlgorithmException, and an unknown Cipher padding throws
     * NoSuchPaddingException; both reach the caller unchanged.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // Kind 22 returns a Cipher, 23 a KeyPairGenerator, and any other kind a Signature, each for
        // the algorithm the caller names. A null provider falls back to the platform's lookup.
        return when (kind) {
            22 -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
            23 -> if (provider == null) {
                KeyPairGenerator.getInstance(algorithm)
            } else {
                KeyPairGenerator.getInstance(algorithm, provider)
            }
            else -> if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
        }
    }

    /**
     * The reward is a fixed single unit no matter what kind is.
     */
    override fun getAmount(): Int = 1

    override fun getType(): String = ""

    /**
     * The cast throws if this provider is attached to anything but an EditTextPreference. Null or
     * empty text shows a string resource from the preference's context instead of a blank summary.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        return if (TextUtils.isEmpty(editTextPreference.text)) {
            editTextPreference.context.getString(2131951845)
        } else {
            editTextPreference.text
        }
    }

    /**
     * The Void result is ignored, and success is mapped to a Task that is already completed with
     * true.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    /**
     * The same compressed-profile message is logged for every diagnostic code, and data is
     * ignored.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }
}
