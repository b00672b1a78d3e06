package app.util

import android.app.AppOpsManager
import android.content.Context
import android.os.Process

object PermissionUtils {
    /** Whether the user gave this app usage access, which monitoring the foreground app needs. */
    fun hasUsageStats(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }
}
