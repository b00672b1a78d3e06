/*
 * Lets a settings page be opened through the Activity Result API and reports usage-stats access
 * once it closes.
 */
package app.core

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.util.PermissionUtils

/**
 * Opens the settings page the intent names; its result is whether usage-stats access is granted
 * on return, since that page gives back no result of its own.
 */
class SettingsResultContract(private val context: Context) : ActivityResultContract<Intent, Boolean>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    /**
     * The result code and data are ignored; the grant is read fresh from PermissionUtils each time
     * a result arrives.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = PermissionUtils.hasUsageStats(context)
}
