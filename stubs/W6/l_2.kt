/*
 * Stand-in for a kotlin-reflect class whose field d a secondary constructor of
 * app.billing.ProfileInstallerHelper reads; kotlin-reflect holds it under another name. Nothing
 * calls that constructor.
 */
package W6

object l_2 {
    @JvmField
    val d: Any? = null
}
