/*
 * Lists DeliverySlot items in a delivery bottom sheet, each row showing the slot's date, time and
 * an availability line worked out from its express flag and fee. createAdapter fills a SlotAdapter
 * with the given list, and tapping a row passes that slot and its position to a callback built
 * once from DeliverySlotCallback around this sheet.
 */
package com.alsabex.selfcare.v2.sphere.view.ekyc.form

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import app.ekyc2.BaseDeliveryBottomSheet
import app.databinding.LayoutDeliveryTimeSlotBinding
import vf.BaseAdapter
import vf.BaseViewHolder
import app.sphere.model.DeliverySlot

class SphereDeliverySlotBottomSheet : BaseDeliveryBottomSheet<DeliverySlot>() {
    override fun createAdapter(list: List<DeliverySlot>): RecyclerView.Adapter<*>? {
        return SlotAdapter(callBack).apply { submitList(list) }
    }

    override val titleRes: Int = R.string.email_kyc_time_slot

    /**
     * Created on first read with no locking; the SlotAdapter construction in createAdapter is what
     * first reads it.
     */
    private val callBack: (DeliverySlot, Int) -> Unit by lazy(LazyThreadSafetyMode.NONE) {
        DeliverySlotCallback(this)
    }

    class SlotAdapter(
            val callback: (DeliverySlot, Int) -> Unit
    ) : BaseAdapter<DeliverySlot>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                    LayoutDeliveryTimeSlotBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    )
            return SlotViewHolder(binding)
        }

        inner class SlotViewHolder(binding: LayoutDeliveryTimeSlotBinding) : BaseViewHolder<DeliverySlot>(binding) {

            override fun bind(item: DeliverySlot, position: Int) {
                val itemBinding = binding as LayoutDeliveryTimeSlotBinding
                val context = itemBinding.root.context

                itemBinding.textDate.text = item.date

                itemBinding.textTime.text = item.time

                itemBinding.textAvailability.text = item.description

                itemBinding.root.setOnClickListener { callback(item, position) }

                // This replaces the description set above: an express slot shows the express text
                // with its fee whatever that fee is, otherwise a fee above zero shows the priced
                // text and a fee of zero or less the plain available text.
                itemBinding.textAvailability.text =
                        when {
                            item.isExpress -> context.getString(
                                    R.string.email_kyc_delivery_express,
                                    item.fee
                            )
                            item.fee > 0 ->
                                    context.getString(
                                            R.string.email_kyc_delivery_available_priced,
                                            item.fee
                                    )
                            else -> context.getString(R.string.email_kyc_delivery_available)
                        }

                // A date like "day,date" is shown in two parts
                if (item.date?.contains(",")!!) {
                    // For a date text "Mon,12" the day field gets "Mon" and the date field "12",
                    // replacing the full text set above; anything after a second comma is dropped.
                    itemBinding.textDay.text = item.date.split(",")[0]
                    itemBinding.textDate.text = item.date.split(",")[1]
                }
            }
        }
    }
}
