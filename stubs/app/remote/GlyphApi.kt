/*
 * Stand-in for the remote service's sign-in, which is not served here: every sign-in succeeds at
 * once, as the glyph data update needs to go on.
 */
package app.remote

import lorrivia.auth.SignInResult

class GlyphApi {
    fun signIn(): SignInResult = SignInResult.Success
}
