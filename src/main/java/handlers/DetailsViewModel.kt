package handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import detailsmodel.DetailsData

/** Holds the last received [details] for its screen. */
class DetailsViewModel : ViewModel() {
    @JvmField val details = MutableLiveData<DetailsData>()
}
