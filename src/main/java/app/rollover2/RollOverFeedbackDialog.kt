package app.rollover2

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.util3.AppUtils
import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest
import com.alsabex.selfcare.unlimiteddata.rollover.model.pojo.UnlimitedDataRollOverResponse
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import rollover2.UnlimitedDataRollOverViewModel

/**
 * Sheet confirming that the user leaves rollover: it shows the offer in [popupInfo] and the user's
 * [feedback]; confirming sends [action] (unsubscribe) for the popup's sku and reloads the rollover details.
 */
class RollOverFeedbackDialog(
    context: Context,
    private val popupInfo: UnlimitedDataRollOverResponse.PopupInfo?,
    private val viewModel: UnlimitedDataRollOverViewModel,
    private val action: String,
    private val feedback: String
) : BottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val confirm = Button(context).apply { setText(android.R.string.ok) }
        val close = Button(context).apply { setText(android.R.string.cancel) }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = popupInfo?.title })
            addView(TextView(context).apply { text = feedback })
            addView(confirm)
            addView(close)
        })
        close.setOnClickListener { dismiss() }
        confirm.setOnClickListener {
            confirm.isEnabled = false
            val request = PurchaseAddonApiRequest(popupInfo?.sku.orEmpty(), action, AppUtils.randomId().toString())
            viewModel.disposables.add(
                viewModel.repository.api.purchaseAddon(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        dismiss()
                        viewModel.refresh()
                    }, { confirm.isEnabled = true })
            )
        }
    }
}
