/*
 * Epoxy data-binding model that puts one banner AdView into the frame layout of the main menu's
 * view_ad card. handlePostBind builds and loads the banner only when a host is set and the frame
 * is still empty, and unbind destroys it only when an unbound listener is set. Both bind hooks
 * check the model against the state it had when added to the controller.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.view.get
import androidx.databinding.ViewDataBinding
import app.adbind.AdBoundListener
import app.adunbind.AdUnboundListener
import callbacks.AdCallbacks
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.ui.binding.ViewAdBindingImpl
import com.chibatching.glyphpredictor.view.main.MainMenuFragment
import com.chibatching.lorrivia.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class AdBannerModel : DataBindingEpoxyModel(), GeneratedModel<DataBindingHolder> {
	/**
	 * onMutation runs before the write, so a change that Epoxy rejects leaves the old value in
	 * place.
	 */
	var host: AdBoundListener? = null
		set(value) {
			onMutation()
			field = value
		}
	var unboundListener: AdUnboundListener? = null
		set(value) {
			onMutation()
			field = value
		}
	var bindCallback: AdCallbacks? = null

	/** Gives the banner one fixed id, so a rebuilt menu keeps its card and the banner in it. */
	fun prepare() {
		resetId()
	}
	
	override fun handlePostBind(holder: DataBindingHolder, position: Int) {
		host?.let { host ->
			val fragment = host.fragment as MainMenuFragment
			
			val frameLayout = (holder.dataBinding as ViewAdBindingImpl).frameLayout
			// A recycled card that already holds a banner keeps it; without this return each
			// rebind would add and load another AdView.
			if (frameLayout.childCount > 0) {
				return@let
			}
			
			val adView = AdView(fragment.requireContext())
			
			val display =
				(fragment.requireContext().getSystemService(
					Context.WINDOW_SERVICE
				) as WindowManager)
					.defaultDisplay
			val outMetrics = DisplayMetrics()
			display.getMetrics(outMetrics)
			// Before layout the frame reports width 0, so the display width minus card_margin on
			// each side is used instead; for example 1080 px minus 2 × 16 px gives 1048 px, which
			// at density 2.75 becomes adWidth 381 dp.
			val widthPixels =
				(if (frameLayout.measuredWidth.toFloat() == 0f)
					outMetrics.widthPixels.toFloat() - fragment.requireContext().resources.getDimension(
						R.dimen.card_margin
					) * 2.0f
				else
					frameLayout.measuredWidth.toFloat())
			val adWidth = (widthPixels / outMetrics.density).toInt()
			
			// Banner height follows the width, kept between 50 and min(90, 15% of the screen height)
			val context: Context = fragment.requireContext()
			val resources: Resources? = (context.applicationContext ?: context).resources
			val displayMetrics: DisplayMetrics? = resources?.displayMetrics
			// Screen height in dp; -1 marks missing resources or metrics and falls back to the
			// standard BANNER size.
			val screenHeight =
				if (resources != null && displayMetrics != null && resources.configuration != null)
					Math.round(displayMetrics.heightPixels / displayMetrics.density)
				else
					-1
			val adSize: AdSize
			if (screenHeight == -1) {
				adSize = AdSize.BANNER
			} else {
				val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
				// Height scales with width across the tiers, then is held between 50 and
				// maxHeight; for adWidth 381 on a 731 dp screen, round(381 / 320 × 50) = 60 and
				// maxHeight = min(90, 110) = 90, so the size is 381 × 60.
				val height =
					if (adWidth > 655) Math.round(adWidth / 728.0f * 90.0f)
					else if (adWidth > 632) 81
					else if (adWidth > 526) Math.round(adWidth / 468.0f * 60.0f)
					else if (adWidth > 432) 68
					else Math.round(adWidth / 320.0f * 50.0f)
				adSize = AdSize(adWidth, Math.max(Math.min(height, maxHeight), 50))
			}
			adSize.isAdaptive = true
			
			adView.setAdSize(adSize)
			adView.setAdUnitId(fragment.getString(R.string.ad_unit_id_main_menu))
			adView.id = R.id.adView
			
			adView.loadAd(AdRequest(AdRequest.Builder(11)))
			frameLayout.addView(adView)
		}
		
		// Runs whether or not a host is set, and catches a listener set or cleared during the bind
		// itself.
		validateStateHasNotChangedSinceAdded(
			"The model was changed during the bind call.",
			position
		)
		
	}

	override fun handlePreBind(
		viewHolder: EpoxyViewHolder,
		holder: DataBindingHolder,
		position: Int
	) {
		validateStateHasNotChangedSinceAdded(
			"The model was changed between being added to the controller and being bound.", position
		)
		
	}

	/**
	 * addWithDebugValidation records the hash that both validateStateHasNotChangedSinceAdded calls
	 * compare with; since hashCode sees only whether the two listeners are set, only setting or
	 * clearing one is caught.
	 */
	override fun addTo(modelGroup: EpoxyController) {
		super.addTo(modelGroup)
		addWithDebugValidation(modelGroup)
	}

	override fun setDataBindingVariables(binding: ViewDataBinding, previousModel: EpoxyModel<*>) {
	}

	/**
	 * Compares only whether host and unboundListener are set, not which listeners they are.
	 */
	override fun equals(other: Any?): Boolean {
		if (other === this) {
			return true
		} else if (other !is AdBannerModel) {
			return false
		} else if (!super.equals(other)) {
			return false
		} else if ((this.host == null) != (other.host == null)) {
			return false
		} else {
			return (this.unboundListener == null) == (other.unboundListener == null)
		}
	}

	override fun hashCode(): Int {
		// Each listener adds 1 only when set, matching equals; with both set the result is ((h ×
		// 31 + 1) × 31 + 1) × 961 for the super hash h, wrapping on Int overflow.
		return ((super.hashCode() * 31 + (if (this.host != null) 1 else 0)) * 31 + (if (this.unboundListener != null) 1 else 0)) * 961
	}

	override fun getDefaultLayout(): Int {
		return R.layout.view_ad
	}

	override fun unbind(holder: DataBindingHolder) {
		super.unbind(holder)
		
		if (unboundListener == null) return

		(holder.dataBinding as ViewAdBindingImpl)
			.frameLayout
			.let { frameLayout ->
				if (frameLayout.childCount > 0) {
					(frameLayout[0] as? AdView)?.destroy()
				}
			}
	}

	override fun setDataBindingVariables(binding: ViewDataBinding) {
	}

	override fun toString(): String {
		return "ViewAdBindingModel_{}" + super.toString()
	}

	fun resetId(): AdBannerModel {
		super.id(0L)
		return this
	}
}
