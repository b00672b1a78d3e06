/*
 * Stand-in for a library interface, not identified, that app.billing.ProfileInstallerHelper
 * implements: only the member that the helper overrides. Nothing calls it.
 * It looks like a crypto engine factory: the engine for the algorithm it is given.
 */
package j4

import java.security.Provider

interface i_2 {
    fun g(algorithm: String, provider: Provider?): Any
}
