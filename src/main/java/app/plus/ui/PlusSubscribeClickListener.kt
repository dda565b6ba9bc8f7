package app.plus.ui

import android.view.View
import android.widget.Button
import app.addon.AddonRepository
import app.util3.AppUtils
import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest
import org.koin.java.KoinJavaComponent
import tellelin.TelleLinResponse

/**
 * The plus sheet's subscribe/unsubscribe button: sends the add-on action for [product], then closes
 * the sheet and polls the plan again; on failure the button is usable again.
 */
class PlusSubscribeClickListener(
    val binder: PlusItemBinder,
    val product: TelleLinResponse.Product,
    val isSubscribed: Boolean,
    val button: Button
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val action = if (isSubscribed) PurchaseAddonApiRequest.AddonAction.UNSUBSCRIBE else PurchaseAddonApiRequest.AddonAction.SUBSCRIBE
        val repository = KoinJavaComponent.get(AddonRepository::class.java)
        button.isEnabled = false
        binder.apiViewModel.disposables.add(
            repository.purchaseAddon(PurchaseAddonApiRequest(product.id.orEmpty(), action.value, AppUtils.randomId().toString()))
                .subscribe({
                    binder.dismiss()
                    binder.apiViewModel.startPolling()
                }, { button.isEnabled = true })
        )
    }
}
