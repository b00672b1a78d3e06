/*
 * Holds three nullable check results for the main menu and merges them into one combined status.
 * Each mediator source recomputes from the other fields' current values, so a result appears only
 * once enough inputs are set. glyphDataStatus has to be filled first, because the billing and doze
 * sources dereference it.
 */
package app.mainmenu

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import app.repository.GlyphRepository
import app.repository.PurchaseRepository

class MainMenuViewModel(
    application: Application, val glyphRepository: GlyphRepository,
        val purchaseRepository: PurchaseRepository
) : AndroidViewModel(application) {

        /**
         * Null until the checks publish; true means no purchase was found.
         */
        val billingStatus = MutableLiveData<Boolean?>()
        val dozeWhitelistStatus = MutableLiveData<Boolean?>()
        val glyphDataStatus = MutableLiveData<Boolean?>()
        /**
         * Billing true with doze known gives false; billing false gives doze &&
         * glyphDataStatus. The glyphDataStatus source copies billing if known, else
         * doze.
         */
        val combinedStatus = MediatorLiveData<Boolean?>().apply {
            addSource(billingStatus) {
                // With doze still null, a true billing value falls through and changes nothing
                // until doze arrives.
                if (it == true)
                    dozeWhitelistStatus.value?.let {
                        this.value = false
                        return@addSource
                    }
                if (it != null)
                    dozeWhitelistStatus.value?.let {
                        // Throws if glyphDataStatus is still null, so it must be set before
                        // billing or doze.
                        this.value = it && this@MainMenuViewModel.glyphDataStatus.value!!
                    }
            }
            // Mirrors the billing source: billing true with doze false gives glyphDataStatus, and
            // both true gives false.
            addSource(dozeWhitelistStatus) {
                if (it == true)
                    billingStatus.value?.let {
                        this.value = false
                        return@addSource
                    }
                if (it != null)
                    billingStatus.value?.let {
                        this.value = it && this@MainMenuViewModel.glyphDataStatus.value!!
                    }
            }
            addSource(glyphDataStatus) {
                billingStatus.value?.let {
                        this.value = it && it
                            return@addSource
                        }
                dozeWhitelistStatus.value?.let {
                    this.value = it && it
                }
            }
        }

        // Logger tagged with this view model's name
        val logger get() = Timber.Forest.apply { tag("MainMenuViewModel") }
}
