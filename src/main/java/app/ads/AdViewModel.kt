package app.ads

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** What an ad layout shows: the progress bar's visibility and the message's string id. */
open class AdViewModel : ViewModel() {
    @JvmField
    val visibility = MutableLiveData<Int>()

    @JvmField
    val messageRes = MutableLiveData<Int>()
}
