/*
 * Builds the main-menu card list with Epoxy from three view-model status flags. Case 0 installs a
 * builder on the fragment's recycler view, and that builder, case 1, adds cards in a fixed order
 * with ids 1 to 6, inserting the optional ones according to the flags. Each card gets a click
 * listener from MainMenuClickListener or NavigateClickListener, whose caseIndex selects the
 * action.
 */
package app.mainmenu

import app.ui.AdBannerModel
import app.ui.CardMainItemModel
import callbacks.AdCallbacks
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.EpoxyController
import com.chibatching.glyphpredictor.R
import com.chibatching.glyphpredictor.view.main.MainMenuFragment
import hosts.AdHostCallbacks

class MainMenuLambda(
        val fragment: MainMenuFragment,
        val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * caseIndex 0 hands a case-1 lambda to the recycler view. Any other index builds the menu into
     * epoxyController, which must then be an EpoxyController.
     */
    override fun invoke(epoxyController: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Inside withModels, this is the controller, which is passed as the argument to a
                // new case-1 lambda.
                fragment.binding.recyclerView.withModels { MainMenuLambda(fragment, 1)(this) }
                Unit
            }
            else -> {
                // Any argument that is not an EpoxyController makes this cast throw
                // ClassCastException.
                val controller: ModelCollector = epoxyController as EpoxyController
                with(fragment.viewModelDelegate.value) {
                    // Each flag is true only when its LiveData holds true; a null value counts as
                    // false.
                    val premiumStatus = billingStatus.value == true
                    val hasGlyphData = glyphDataStatus.value == true
                    val dozeWhitelistNeeded = dozeWhitelistStatus.value == true

                    // The buy and restore items appear only while glyphDataStatus is true.
                    if (hasGlyphData) {
                        // With glyph data and the doze flag true and billing false, the cards are
                        // ids 1, 2, 3, 4, 5, 6 and there is no banner.
                        CardMainItemModel()
                                .setId(1).titleResId(R.string.drawer_buy_premium).iconResId(R.drawable.ic_item_buy_premium)
                                .clickListener(MainMenuClickListener(fragment, 0))
                                .also(controller::add)
                        CardMainItemModel()
                                .setId(2).titleResId(R.string.drawer_restore_premium).iconResId(R.drawable.item_ic_restore_premium)
                                .clickListener(MainMenuClickListener(fragment, 1))
                                .also(controller::add)
                    }

                    CardMainItemModel()
                            .setId(3).titleResId(R.string.drawer_settings).iconResId(R.drawable.ic_side_nav_bar_settings)
                            .clickListener(NavigateClickListener(0))
                            .also(controller::add)
                    CardMainItemModel()
                            .setId(4).titleResId(R.string.drawer_help).iconResId(R.drawable.ic_drawer_help)
                            .clickListener(MainMenuClickListener(fragment, 2))
                            .also(controller::add)
                    // The ad banner sits between help (id 4) and version (id 5) and appears only
                    // while billingStatus is true; no id is set on it here.
                    if (premiumStatus) {
                        val adBanner = AdBannerModel()
                        adBanner.prepare()
                        // bindCallback and unboundListener each get their own AdCallbacks instance
                        // with index 8.
                        adBanner.bindCallback = AdCallbacks(8)
                        adBanner.host = AdHostCallbacks(fragment, 5)
                        adBanner.unboundListener = AdCallbacks(8)
                        controller.add(adBanner)
                    }

                    CardMainItemModel()
                            .setId(5).titleResId(R.string.drawer_version).iconResId(R.drawable.ic_drawer_version)
                            .clickListener(NavigateClickListener(1))
                            .also(controller::add)
                    // The battery card is the last item and appears only while dozeWhitelistStatus
                    // is true.
                    if (dozeWhitelistNeeded) {
                        CardMainItemModel()
                                .setId(6).titleResId(R.string.menu_optimize_battery).iconResId(R.drawable.ic_drawer_optimize_battery)
                                .clickListener(MainMenuClickListener(fragment, 3))
                                .also(controller::add)
                    }
                }
                Unit
            }
        }
    }
}
