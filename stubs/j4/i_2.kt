/*
 * Stand-in for a shrunk library interface that app.billing.ProfileInstallerHelper implements (R8 merged
 * several library classes into it). The library part is not identified or not served under this name,
 * so it holds only the member that the helper overrides. Nothing calls it.
 * It looks like a crypto engine factory: the engine for the algorithm it is given.
 */
package j4

import java.security.Provider

interface i_2 {
    fun g(algorithm: String, provider: Provider?): Any
}
