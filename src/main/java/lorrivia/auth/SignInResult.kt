/*
 * Sealed, so a when over the three results needs no else branch.
 */
package lorrivia.auth

/** One answer of a sign-in: signed in, failed (with its exception, if any), or still waiting. */
sealed class SignInResult {
    object Success : SignInResult()

    class Failure(val exception: Exception?) : SignInResult()

    object Pending : SignInResult()
}
