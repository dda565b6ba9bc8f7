/*
 * Builds a vertical column in code, holding a progress bar, the bills list and a close button, and
 * fills it from BillsViewModel's LiveData. The loading state toggles the bar, each new bill
 * history replaces the list's adapter, and each error becomes an alert through ErrorMapper. The
 * load starts only after the observers are attached. Each row binds a BillSelectClickListener.
 * onPaymentFailed clears selectedBillId, removes touchBlocker, rebinds every row and shows the
 * error.
 */
package com.alsabex.selfcare.ui.dialog

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard5.PriceFormatter
import com.alsabex.api.model.account.BillHistoryModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.bills.BillsViewModel
import errors.ErrorMapper
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity shown as a popup listing the outstanding bills; tapping one pays it. A payment that
 * goes through closes the popup with RESULT_OK, so the bills screen reloads.
 */
class PayOutstandingBillsDialog : AppCompatActivity() {

    /**
     * Koin resolves the view model lazily, on the first read of value in onCreate.
     */
    @JvmField
    val viewModel: Lazy<BillsViewModel> = viewModel()

    @JvmField
    val disposables = CompositeDisposable()

    lateinit var billsList: RecyclerView

    /** Added to the list while a payment runs, so no other row takes a tap. */
    @JvmField
    val touchBlocker: RecyclerView.OnItemTouchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        // Returning true for every event makes the list keep each gesture, so no row's click
        // listener receives it.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
    }

    @JvmField
    var selectedBillId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billsList = RecyclerView(this)
        billsList.layoutManager = LinearLayoutManager(this)
        val progress = ProgressBar(this)
        val close = Button(this)
        close.setText(R.string.close)
        close.setOnClickListener { finish() }
        val column = LinearLayout(this)
        column.orientation = LinearLayout.VERTICAL
        column.addView(progress)
        column.addView(billsList)
        column.addView(close)
        setContentView(column)

        val bills = viewModel.value
        // A null value counts as not loading.
        bills.isLoading.observe(this) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        // Each emission gets a fresh adapter, so the rows always show the latest bill list.
        bills.billHistory.observe(this) { billsList.adapter = BillsAdapter(it, this) }
        bills.error.observe(this) {
            // Only the pair's second value is mapped into the title and message.
            val error = ErrorMapper.map(it.second, this)
            showError(error.title, error.message)
        }
        bills.fetchBillHistory()
    }

    /** Frees the list again after a failed payment and says why it failed. */
    fun onPaymentFailed(title: String?, message: String?) {
        selectedBillId = null
        billsList.removeOnItemTouchListener(touchBlocker)
        // Rebinding every row resets its enabled state, alpha, progress view and click listener to
        // the idle look.
        billsList.adapter?.notifyDataSetChanged()
        showError(title, message)
    }

    private fun showError(title: String?, message: String?) {
        // Null parts fall back to the generic error texts.
        AlertDialog.Builder(this)
            .setTitle(title ?: getString(R.string.dialog_error_title))
            .setMessage(message ?: getString(R.string.dialog_error_message_unknown))
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /** One row a bill: its id and amount; the row's tag is the bill. */
    class BillsAdapter(
        private val bills: List<BillHistoryModel>,
        @JvmField val listener: PayOutstandingBillsDialog,
    ) : RecyclerView.Adapter<BillViewHolder>() {

        override fun getItemCount(): Int = bills.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
            val row = LinearLayout(parent.context)
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A width of 0 with weight 1 lets the label take all the width left after the row's
            // progress bar.
            row.addView(TextView(parent.context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(ProgressBar(parent.context))
            return BillViewHolder(row)
        }

        override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
            val bill = bills[position]
            // For example, bill id B7 gives B7, two spaces, then the amount as PriceFormatter
            // writes it.
            holder.label.text = bill.billId + "  " + PriceFormatter.format(bill.outstandingAmount, true)
            holder.progressView.visibility = View.GONE
            holder.itemView.tag = bill
            // Holders are recycled, so enabled state and alpha are reset on every bind rather than
            // carried over from an earlier bill.
            holder.itemView.isEnabled = true
            holder.itemView.alpha = 1f
            holder.itemView.setOnClickListener(BillSelectClickListener(this, holder))
        }
    }

    class BillViewHolder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
        @JvmField
        val label: TextView = row.getChildAt(0) as TextView

        @JvmField
        val progressView: View = row.getChildAt(1)
    }

    companion object {
        const val I = 0
    }
}
