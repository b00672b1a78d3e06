package com.chibatching.glyphpredictor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** The global actions of the navigation graph nav_main. */
object NavMainDirections {
    fun actionGlobalQuickSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_quickSettingFragment)
}
