/*
 * Shows voucher rows in a RecyclerView. setAll refills the backing list and redraws it,
 * onCreateViewHolder inflates one row into a VoucherHolder, and onBindViewHolder fills that holder
 * from the item at its position and sets its click listener from this adapter, the item and kind
 * 9.
 */
package voucherlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks6.ItemClickListener
import app.voucher.VoucherListItemDto
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel
import com.bumptech.glide.Glide

/** Lists the account's vouchers; a tapped row becomes the view model's selected voucher. */
class VouchersAdapter(
    @JvmField val items: ArrayList<VoucherListItemDto>,
    @JvmField val viewModel: VouchersViewModel?
) : RecyclerView.Adapter<VouchersAdapter.VoucherHolder>() {

    /** Replaces the rows with [list]. */
    fun setAll(list: List<VoucherListItemDto>) {
        // [list] must not be items itself, or clear empties it before it is copied back in.
        items.clear()
        items.addAll(list)
        // Every row is rebound, as no per-row change is worked out.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VoucherHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_voucher_list_item, parent, false)
    )

    override fun onBindViewHolder(holder: VoucherHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.expiry.text = item.validity
        holder.used.text = item.status
        // Glide ties the load to the icon view, so a recycled row's earlier image request gives
        // way to this one.
        Glide.with(holder.icon).load(item.imageUrl).into(holder.icon)
        // A new listener is set on each bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(ItemClickListener(this, item, 9))
    }

    /** The views of one voucher row. */
    class VoucherHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once per holder, not on every bind.
         */
        val icon: ImageView = view.findViewById(R.id.voucher_item_icon)
        val title: TextView = view.findViewById(R.id.voucher_item_title)
        val expiry: TextView = view.findViewById(R.id.voucher_item_expiry)
        val used: TextView = view.findViewById(R.id.voucher_item_used)
    }
}
