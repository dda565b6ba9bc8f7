/*
 * Shows one Transaction taken from the "x-transaction" argument. onCreateView fills the amount,
 * type, status and id fields, then sets three click listeners built with numeric codes.
 * onDetailClick is exposed through @JvmStatic so it can be called as a plain static method with
 * the fragment and the tapped view. It copies the id to the clipboard and shows it in a toast.
 */
package com.alsabex.selfcare.v2.sphere.view.dashboard.transaction

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import app.listeners.ClickActionListener
import app.ui.handlers.ClickHandler
import app.ui.listeners.ClickDispatcher
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.sphere.service.model.Transaction

/**
 * Screen #12001: one Sphere transaction ("x-transaction", card type "x-type") opened from the list.
 */
class SphereTransactionDetailFragment : BaseFragment() {

    companion object {
        const val requestCode = 0

        @JvmStatic
        fun newInstance(args: Bundle) = SphereTransactionDetailFragment().apply { arguments = args }

        /** Tapping the reference copies the transaction id. */
        @JvmStatic
        fun onDetailClick(fragment: SphereTransactionDetailFragment, view: View) {
            // The transaction is read from the arguments again rather than from the views. With no
            // transaction, the tap does nothing.
            val id = fragment.arguments?.getParcelable<Transaction>("x-transaction")?.id ?: return
            val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("transaction", id))
            // The toast repeats the copied id so the user sees what went to the clipboard.
            Toast.makeText(view.context, id, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_sphere_transaction_detail, container, false)
        val transaction = arguments?.getParcelable<Transaction>("x-transaction")
        // Without a transaction, the four fields keep the layout's own text, but the listeners
        // below are still set.
        if (transaction != null) {
            root.findViewById<TextView>(R.id.tvTxnDetailAmount).text = transaction.amount.format(true)
            // Type and status show their constant names, e.g. "CREDIT" or "PENDING", not the
            // backend keys or Status.displayName.
            root.findViewById<TextView>(R.id.tvTxnDetailType).text = transaction.type.name
            root.findViewById<TextView>(R.id.tvTxnDetailStatus).text = transaction.status.name
            root.findViewById<TextView>(R.id.tvTxnDetailId).text = transaction.id
        }
        root.findViewById<View>(R.id.tvTxnDetailId).setOnClickListener(ClickActionListener(this, 13))
        root.findViewById<View>(R.id.tvTxnDetailHelp).setOnClickListener(ClickHandler(this, 11))
        root.findViewById<View>(R.id.ivTxnDetailClose).setOnClickListener(ClickDispatcher(this, 16))
        return root
    }

    override fun getScreenTag(): String = "SphereTxnDetailFrag"

    override fun getInitialMessage(): String = screenTag
}
