package app.ads

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/** What an ad layout shows beside the ad: the progress bar's visibility and the message's string id. */
open class AdViewModel(
    @JvmField val visibility: LiveData<Int>,
    @JvmField val messageRes: LiveData<Int>,
) : ViewModel()
