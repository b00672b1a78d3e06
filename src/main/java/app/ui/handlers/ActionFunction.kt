/*
 * Dispatches a callback to one UI action chosen by the kind given at construction, casting the
 * stored target and the argument to the types that action needs. Kind 0 opens a progress-ad dialog
 * through the navigation controller, kind 1 passes billing items to the billing screen's model
 * builder, and kind 2 adds billing and theme entries to a settings group. The casts are unchecked,
 * so the caller must pair target, kind and argument consistently.
 */
package app.ui.handlers

import android.content.Context
import androidx.navigation.NavController
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceScreen
import app.predictor.PredictorCallback
import app.ui.preference.ScreenScope
import com.chibatching.lorrivia.R
import com.chibatching.glyphpredictor.view.billing.BillingActivity
import com.chibatching.glyphpredictor.view.settings.SettingsFragment
import settings.PreferenceClickHandler

/**
 * Implements a one-argument function so one class can serve several call sites. Target is a
 * NavController, BillingActivity or SettingsFragment, depending on kind.
 */
public class ActionFunction(
  private val target: Any,
  private val kind: Int,
) : Function1<Any?, Unit> {
  public override fun invoke(p1: Any?) {
    // The type of p1 depends on kind: Boolean, List, ScreenScope, otherwise w4.m_2. A wrong type
    // throws.
    when (kind) {
      0 -> {
        val show = p1 as Boolean
        val navController = target as NavController
        // A false value does nothing. Each true value navigates again and passes no argument
        // bundle.
        if (show) {
          navController.navigate(R.id.action_global_progressAdDialogFragment, null)
        }
      }
      1 -> {
        val billingItems = p1 as List<*>
        val activity = target as BillingActivity
        // The list is passed on unchanged, even when it is empty. How rows are built from it is
        // left to PredictorCallback with kind 2.
        activity.binding.recyclerView.withModels(PredictorCallback(2, billingItems, activity))
      }
      2 -> {
        val scope = p1 as ScreenScope
        val fragment = target as SettingsFragment
        val billingTitle = fragment.getString(R.string.setting_title_billing)
        val group: PreferenceGroup = scope.group
        val context: Context = scope.context
        // Each entry is built in code and attached to the group's preference manager when it is
        // added. Entries show in the order added, first with handler kind 1, then kind 0.
        val billingPreference: Preference = PreferenceScreen(context, null)
        billingPreference.setTitle(billingTitle)
        billingPreference.setIcon(R.drawable.ic_setting_billing)
        // Kind 1 on the click handler belongs to the billing entry and kind 0 to the theme entry
        // below. Swapping the numbers swaps the action each entry runs.
        billingPreference.onPreferenceClickListener = PreferenceClickHandler(fragment, 1)
        group.addPreference(billingPreference)
        val themeTitle = fragment.getString(R.string.setting_title_theme)
        val themePreference: Preference = PreferenceScreen(context, null)
        themePreference.setTitle(themeTitle)
        themePreference.setIcon(R.drawable.ic_setting_theme)
        themePreference.onPreferenceClickListener = PreferenceClickHandler(fragment, 0)
        group.addPreference(themePreference)
      }
      else -> {
        val result = p1 as w4.m_2
        target as t1.h
        val value: String = result.a
      }
    }
  }
}
