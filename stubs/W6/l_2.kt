/*
 * Stand-in for a kotlin-reflect class, not identified, whose field d a secondary constructor of
 * app.billing.ProfileInstallerHelper reads. Nothing calls that constructor.
 */
package W6

object l_2 {
    @JvmField
    val d: Any? = null
}
