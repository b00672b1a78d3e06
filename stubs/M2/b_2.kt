/*
 * Stand-in for a shrunk library interface that app.billing.ProfileInstallerHelper implements (R8 merged
 * several library classes into it). The library part is not identified or not served under this name,
 * so it holds only the member that the helper overrides. Nothing calls it.
 * It looks like the ads SDK's reward item.
 */
package M2

interface b_2 {
    fun getAmount(): Int

    fun getType(): String
}
