/*
 * Stand-in for a shrunk library interface that app.billing.ProfileInstallerHelper implements (R8 merged
 * several library classes into it). The library part is not identified or not served under this name,
 * so it holds only the member that the helper overrides. Nothing calls it.
 */
package J5

interface i_2 {
    fun z()
}
