package promotion

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import promotions.Promotion
import repository.NetworkDiagnosisRepository

/** Promotion dialog: the promotion to show ([close]) and the picture to share ([screen]). */
class PromotionViewModel(val repository: NetworkDiagnosisRepository) : ViewModel() {

    val close = MutableLiveData<Promotion>()
    val screen = MutableLiveData<Bitmap>()

    /** The screen hosting this model stopped: the picture to share is no longer kept. */
    fun onHostStopped() {
        screen.value = null
    }

    class Factory(private val repository: NetworkDiagnosisRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PromotionViewModel(repository) as T
    }
}
