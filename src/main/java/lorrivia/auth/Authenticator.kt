/*
 * The channel from startSignIn delivers SignInResult values until it closes, and a caller reads it
 * inside a coroutine.
 */
package lorrivia.auth

import kotlinx.coroutines.channels.ReceiveChannel

/** Signs the user in to the remote service before the glyph files are loaded. */
interface Authenticator {
    fun prepare()

    /** The results of one sign-in, closed when it is done. */
    fun startSignIn(): ReceiveChannel<SignInResult>
}
