package app.rollover2

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alsabex.commonui.views.LoadingTextView
import com.alsabex.selfcare.unlimiteddata.rollover.model.pojo.UnlimitedDataRollOverResponse
import com.google.android.material.bottomsheet.BottomSheetDialog
import rollover2.UnlimitedDataRollOverViewModel

/**
 * Sheet confirming that the user leaves rollover: it shows the offer in [popupInfo] and the user's
 * [feedback]; its apply button ([RolloverPurchaseClickListener]) sends [addonType] (unsubscribe) for
 * the popup's sku. The form that opened it closes it when the answer's popup arrives; a failed
 * request makes it cancelable again.
 */
class RollOverFeedbackDialog(
    context: Context,
    @JvmField val popupInfo: UnlimitedDataRollOverResponse.PopupInfo?,
    @JvmField val viewModel: UnlimitedDataRollOverViewModel,
    @JvmField val addonType: String,
    @JvmField val feedback: String
) : BottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applyButton = LoadingTextView(context).apply { text = context.getString(android.R.string.ok) }
        val close = Button(context).apply { setText(android.R.string.cancel) }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = popupInfo?.title })
            addView(TextView(context).apply { text = feedback })
            addView(applyButton)
            addView(close)
        })
        close.setOnClickListener { dismiss() }
        applyButton.setOnClickListener(RolloverPurchaseClickListener(this, popupInfo, applyButton))
        failed = Observer {
            setCancelable(true)
            applyButton.setLoading(context, false)
        }
        viewModel.refreshTrigger.observeForever(failed!!)
    }

    /** Makes the sheet usable again when the request fails (the view model's refreshTrigger carries the failure). */
    private var failed: Observer<Any>? = null

    override fun onStop() {
        super.onStop()
        failed?.let { viewModel.refreshTrigger.removeObserver(it) }
    }
}
