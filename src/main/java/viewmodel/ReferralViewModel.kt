package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.boost.BoostAddonItem
import app.shop.PurchaseViewModel
import com.alsabex.api.model.account.PopupModel
import io.reactivex.subjects.PublishSubject

/**
 * The dashboard's referral and reward prompts, shared with the activity: popups to show
 * ([referralInfo], [rewardInfo]), text to share, deep links to open, errors and add-on sheets.
 */
class ReferralViewModel : ViewModel() {
    val referralInfo = MutableLiveData<PopupModel>()
    val rewardInfo = MutableLiveData<PopupModel>()
    val shareEvents: PublishSubject<String> = PublishSubject.create()
    val navigationEvents: PublishSubject<String> = PublishSubject.create()
    val errorEvents: PublishSubject<PurchaseViewModel.ArticleState> = PublishSubject.create()
    val dialogEvents: PublishSubject<BoostAddonItem> = PublishSubject.create()
}
