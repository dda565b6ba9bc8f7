/*
 * Lists OrderState items in a delivery bottom sheet, one row per item showing its title.
 * createAdapter fills a ReasonAdapter with the given list, and tapping a row passes that item and
 * its position to a callback built once from DeliveryReasonCallback around this sheet.
 */
package com.alsabex.selfcare.v2.sphere.view.ekyc.form

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import app.ekyc2.BaseDeliveryBottomSheet
import app.databinding.LayoutDeliveryReasonBinding
import vf.BaseAdapter
import vf.BaseViewHolder
import app.sphere.model.OrderState

class SphereDeliveryReasonsBottomSheet : BaseDeliveryBottomSheet<OrderState>() {
    override fun createAdapter(list: List<OrderState>): RecyclerView.Adapter<*>? {
        // Reading callBack here builds it, so it exists before any row can be tapped, and the
        // whole list is submitted at once.
        return ReasonAdapter(callBack).apply { submitList(list) }
    }

    override val titleRes: Int = R.string.email_kyc_time_slot

    /**
     * Created on first read with no locking, which holds only while every read stays on one
     * thread.
     */
    private val callBack: (OrderState, Int) -> Unit by lazy(LazyThreadSafetyMode.NONE) {
        DeliveryReasonCallback(this)
    }

    class ReasonAdapter(
            val callback: (OrderState, Int) -> Unit
    ) : BaseAdapter<OrderState>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                    LayoutDeliveryReasonBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    )
            return ReasonViewHolder(binding)
        }

        inner class ReasonViewHolder(binding: LayoutDeliveryReasonBinding) : BaseViewHolder<OrderState>(binding) {

            override fun bind(item: OrderState, position: Int) {
                (binding as LayoutDeliveryReasonBinding).textView.text = item.title
                (binding as LayoutDeliveryReasonBinding).root.setOnClickListener { callback(item, position) }
            }
        }
    }
}
