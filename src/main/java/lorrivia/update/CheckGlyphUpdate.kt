/*
 * Runs one glyph data update and reports each stage through the use case's updateState: it checks
 * the remote version, signs in, downloads both glyph files for that version, then records that
 * version locally. Each step runs only after the one before succeeds. A cancellation ends in
 * CANCELED, and any other exception, including a sign-in that never succeeds, ends in ERROR.
 */
package lorrivia.update

import com.chibatching.lorrivia.data.entity.preference.GlyphDataInfo
import lorrivia.auth.SignInResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.consumeEach

internal class CheckGlyphUpdate(
    private val useCase: GlyphDataUpdateUseCase,
) {
    suspend operator fun invoke() {
        try {
            useCase.updateState.value = UpdateState.CHECKING_UPDATE
            useCase.logger().i("checking update")

            // A null result means the repository reports no newer remote version, so the state
            // stops at NO_UPDATE_EXISTS and nothing is signed in or downloaded.
            val fetchedVersion = checkUpdateAvailable() ?: run {
                useCase.updateState.value = UpdateState.NO_UPDATE_EXISTS
                useCase.logger().i("no update exists")
                return
            }
            updateStateSetUpdating()

            signInUserAccount {
                useCase.logger().i("signed in")

                LoadAllGlyphFiles(useCase, fetchedVersion).invoke()

                // Reached only after both file loads return, so a failed or cancelled load leaves
                // the stored version unchanged.
                GlyphDataInfo.glyphDataVersion = fetchedVersion.toInt()
                useCase.logger().i("update local version info")
                useCase.updateState.value = UpdateState.COMPLETED
                useCase.logger().i("completed")
            }

        } catch (e: CancellationException) {
            useCase.updateState.value = UpdateState.CANCELED
            useCase.logger().i("update canceled")

        } catch (e: Exception) {
            useCase.updateState.value = UpdateState.ERROR
            useCase.logger().i("update error")
            useCase.logger().e(e)
        }
    }

    private suspend fun checkUpdateAvailable(): Long? {
        val remoteVersion = useCase.glyphVersionRepository.fetchRemoteVersion()
        return if (useCase.glyphVersionRepository.isUpdateAvailable(remoteVersion)) {
            remoteVersion
        } else null
    }

    private fun updateStateSetUpdating() {
        useCase.updateState.value = UpdateState.UPDATING
        useCase.logger().i("start update")
    }

    // Runs onSignedIn for every successful sign-in result until the channel closes; a channel that
    // closes with no success fails the update.
    private suspend fun signInUserAccount(onSignedIn: suspend () -> Unit) = useCase.authenticator.run {
        prepare()
        var signedIn = false
        // A Failure without an exception and Pending are skipped here. A thrown exception stops
        // consuming and lands in the ERROR branch.
        startSignIn().consumeEach { signInResult ->
            when (signInResult) {
                is SignInResult.Success -> {
                    // A second Success would run the whole load and version write again.
                    onSignedIn()
                    signedIn = true
                }

                is SignInResult.Failure -> signInResult.exception?.let { throw it }

                SignInResult.Pending -> Unit
            }
        }
        // The IllegalStateException from check reaches the generic catch in invoke and sets ERROR.
        check(signedIn) { "sign-in ended without success" }
    }

}
