/*
 * Lets an intent be launched for a result through the Activity Result API; only the pair's intent
 * is launched.
 */
package activityresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Starts the intent of the pair for a result; the result is the returned data when it is OK. */
class StartActivityContract(private val activity: Activity) : ActivityResultContract<Pair<Intent, Int>, Intent?>() {
    override fun createIntent(context: Context, input: Pair<Intent, Int>): Intent = input.first

    /**
     * Example: RESULT_CANCELED with data gives null, and so does RESULT_OK with no data.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Intent? =
        intent.takeIf { resultCode == Activity.RESULT_OK }
}
