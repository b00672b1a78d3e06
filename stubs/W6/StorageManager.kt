/*
 * Stand-ins for the shrunk kotlin-reflect storage classes that a secondary constructor of
 * app.billing.ProfileInstallerHelper names (o_2, the storage manager it takes, and l_2.d, which it
 * reads). kotlin-reflect holds them under other names. Nothing calls them.
 */
package W6

interface o_2

object l_2 {
    @JvmField
    val d: Any? = null
}
