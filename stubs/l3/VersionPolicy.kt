/*
 * Stand-ins for the shrunk Play services module version policy that app.billing.ProfileInstallerHelper
 * implements (d_2, with its versions b_2 and its result c_2); play-services-basement holds it under
 * other member names. Only the members that the helper uses. Nothing calls them.
 */
package l3

import android.content.Context

interface b_2 {
    fun d(context: Context, moduleId: String): Int

    fun j(context: Context, moduleId: String, remote: Boolean): Int
}

class c_2 {
    @JvmField
    var a = 0

    @JvmField
    var b = 0

    @JvmField
    var c = 0
}

interface d_2 {
    fun e(context: Context, moduleId: String, versions: b_2): c_2
}
