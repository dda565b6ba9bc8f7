/*
 * Builds a confirmation dialog entirely in code and, on confirm, sends an addon purchase through
 * the view model's repository. The subscription joins the view model's disposables, so it lives as
 * long as the view model rather than the dialog. While the request is pending the confirm button
 * stays disabled. A failure enables it again for another try.
 */
package rollover

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.click.ClickDispatcher
import app.util3.AppUtils
import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest
import com.alsabex.selfcare.unlimiteddata.rollover.model.pojo.UnlimitedDataRollOverResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import rollover2.UnlimitedDataRollOverViewModel

/**
 * Asks the user to confirm the unlimited-data rollover offer in [popupInfo]. Confirming sends
 * [action] (e.g. subscribe) for the popup's sku, reloads the rollover details and calls
 * [onConfirmed]; the close button (ClickDispatcher kind 8) just dismisses.
 */
class RolloverDialog(
    context: Context,
    private val popupInfo: UnlimitedDataRollOverResponse.PopupInfo?,
    private val viewModel: UnlimitedDataRollOverViewModel,
    private val action: String,
    private val onConfirmed: (() -> Unit)?
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val confirm = Button(context).apply { setText(android.R.string.ok) }
        val close = Button(context).apply { setText(android.R.string.cancel) }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // 24 dp converted to pixels: at density 2.0 this gives 48 px of padding on each side.
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = popupInfo?.title })
            addView(confirm)
            addView(close)
        })
        close.setOnClickListener(ClickDispatcher(this, 8))
        confirm.setOnClickListener {
            // Disabling before subscribing keeps repeated taps from sending a second purchase
            // while one is in flight.
            confirm.isEnabled = false
            // A null popup or sku still builds a request, with an empty sku; each confirm gets a
            // fresh id from AppUtils.randomId.
            val request = PurchaseAddonApiRequest(popupInfo?.sku.orEmpty(), action, AppUtils.randomId().toString())
            // Clearing the view model disposes this call, after which neither callback runs.
            viewModel.disposables.add(
                viewModel.repository.api.purchaseAddon(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The dialog closes first, then the rollover details reload, then the
                        // caller's callback runs.
                        dismiss()
                        viewModel.refresh()
                        onConfirmed?.invoke()
                    }, { confirm.isEnabled = true })
            )
        }
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
