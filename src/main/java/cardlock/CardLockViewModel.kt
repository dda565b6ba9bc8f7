package cardlock

import androidx.lifecycle.MutableLiveData
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import com.alsabex.selfcare.v2.sphere.service.model.Card

/**
 * A card lock screen's view model: [emit] publishes the locked or unlocked card to its observers;
 * subclasses run the lock call in onRefreshData.
 */
abstract class CardLockViewModel : BaseViewModel<Card>() {

    private val card = MutableLiveData<Card>()

    override val data get() = card

    fun emit(card: Card) = onDataLoaded(card)
}
