/*
 * Stand-in for a shrunk library interface that app.billing.ProfileInstallerHelper implements (R8 merged
 * several library classes into it). The library part is not identified or not served under this name,
 * so it holds only the member that the helper overrides. Nothing calls it.
 * It looks like a firebase-components ComponentFactory.
 */
package G2

import com.google.firebase.components.ComponentContainer

interface c_2 {
    fun c(container: ComponentContainer): Any?
}
