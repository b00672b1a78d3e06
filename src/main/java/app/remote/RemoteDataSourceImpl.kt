/*
 * Gives the sign-in result as a channel holding one item.
 */
package app.remote

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import lorrivia.auth.SignInResult

/** Signs in through [glyphApi] and hands on its one result. */
class RemoteDataSourceImpl(private val glyphApi: GlyphApi) : RemoteDataSource {

    override fun prepare() {}

    override fun startSignIn(): ReceiveChannel<SignInResult> =
        Channel<SignInResult>(1).apply {
            // signIn runs now, on the caller's thread; capacity 1 lets trySend succeed, and close
            // lets the receiver see the end after that item.
            trySend(glyphApi.signIn())
            close()
        }
}
