/*
 * Opens the address from fetchManageUrl with a view intent.
 */
package app.billing

import android.content.Intent
import android.net.Uri
import com.chibatching.glyphpredictor.view.billing.BillingActivity

internal class OpenSubscriptionLink(private val activity: BillingActivity) {
  suspend fun run() = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.viewModel.fetchManageUrl())))
}
