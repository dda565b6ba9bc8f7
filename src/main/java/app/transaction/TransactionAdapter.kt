/*
 * Shows a paged list of transactions in a RecyclerView, with an extra footer row for paging
 * status. Whenever networkState is non-null and not LOADED, the item count grows by one and the
 * last position gets the footer view type. Data rows colour and sign the amount by transaction
 * type and show a coloured status label unless the status is SUCCESS. The footer shows a GIF
 * spinner while loading runs and the error message on failure. ITEM_CALLBACK lets the paging
 * library match rows by id and compare their contents by equality.
 */
package app.transaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks6.ItemClickListener
import app.databinding.ItemSphereNetworkStateBinding
import app.databinding.ItemSphereTransactionBinding
import app.sphere.model.MoneyAmount
import app.util.AppUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.service.model.Transaction
import com.alsabex.selfcare.v2.sphere.service.model.Transaction.Status
import com.alsabex.selfcare.v2.sphere.service.model.Transaction.Type
import com.alsabex.selfcare.v2.sphere.view.dashboard.transaction.NetworkState
import app.image.ImageLoader

class TransactionAdapter(@JvmField val onItemClick : ((Transaction, Int) -> Unit)?) : PagedListAdapter<Transaction, RecyclerView.ViewHolder>(ITEM_CALLBACK) {

    var networkState: NetworkState? = null
        set(value) {
            field = value
            // Redraws every row, because any new state can add, remove or change the footer.
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        val hasMore = networkState != null && networkState != NetworkState.LOADED
        // Example: with 20 loaded items and a RUNNING state, itemCount is 21 and only position 20
        // is the footer. A null or LOADED state means no footer.
        return if (hasMore && position == (itemCount - 1)) {
            VIEW_TYPE_NETWORK_STATE
        } else VIEW_TYPE_DATA
    }

    override fun getItemCount(): Int {
        val hasMore = networkState != null && networkState != NetworkState.LOADED
        // Must use the same hasMore test as getItemViewType, which places the footer at the last
        // index of this count.
        return super.getItemCount() + if (hasMore) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TransactionViewHolder -> {
                // For a null placeholder, only the binding's transaction is set; the amount and
                // status views keep whatever they held before.
                val item = getItem(position)
                holder.binding.transaction = item

                if (item != null) {
                    val (amountColor, amountText) = with(holder.binding.root) {
                        // There is no else branch, so this covers every Type. Credits and refunds
                        // get a leading plus, debits show the formatted amount alone, and UNKNOWN
                        // shows a dash.
                        when (item.type) {
                            Type.CREDIT -> AppUtils.getColor(context, R.color.apple) to "+${MoneyAmount.formatAmount(item.amount.value)}"
                            Type.DEBIT -> AppUtils.getColor(context, R.color.black) to MoneyAmount.formatAmount(item.amount.value)
                            Type.REFUND -> AppUtils.getColor(context, R.color.dusty_gray) to "+${MoneyAmount.formatAmount(item.amount.value)}"
                            Type.UNKNOWN -> AppUtils.getColor(context, R.color.black) to "-"
                        }
                    }

                    holder.binding.amount.setTextColor(amountColor)
                    holder.binding.amount.text = amountText

                    val (visibility, color) = with(holder.binding.status) {
                        when (item.status) {
                            // SUCCESS and any status not listed here hide the label.
                            Status.SUCCESS -> View.GONE to R.color.dusty_gray
                            Status.PENDING -> View.VISIBLE to R.color.buttercup
                            Status.FAILED -> View.VISIBLE to R.color.crimson
                            Status.REFUNDED -> View.VISIBLE to R.color.dusty_gray
                            else -> View.GONE to R.color.black
                        }
                    }

                    holder.binding.status.visibility = visibility
                    // The status text is set even when the label is hidden.
                    holder.binding.status.text = item.status.displayName
                    holder.binding.status.setTextColor(AppUtils.getColor(holder.binding.status.context, color))
                }
            }
            is NetworkStateViewHolder -> {
                val state = networkState
                with(holder.binding) {
                    // The GIF loads each time a RUNNING footer is bound; any other state hides the
                    // progress view.
                    if (state != null && state.status == NetworkState.Status.RUNNING) {
                        progress.visibility = View.VISIBLE
                        ImageLoader.with(progress.context)
                            .asGif()
                            .load(R.raw.gif_acct_creating)
                            .into(loader)
                    } else {
                        progress.visibility = View.GONE
                    }

                    // The message shows only for FAILED and is hidden for every other state.
                    if (state != null && state.status == NetworkState.Status.FAILED) {
                        message.visibility = View.VISIBLE
                        message.text = state.message
                    }
                    else message.visibility = View.GONE
                }
            }
            else -> throw RuntimeException("Unknown ViewType")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the footer type gets the network-state layout; any other value gets a transaction
        // row.
        return when(viewType) {
            VIEW_TYPE_NETWORK_STATE -> {
                val binding = ItemSphereNetworkStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NetworkStateViewHolder(
                    binding
                )
            }
            else ->{
                val binding = ItemSphereTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TransactionViewHolder(
                    binding
                )
            }
        }
    }

    inner class TransactionViewHolder(@JvmField val binding: ItemSphereTransactionBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once when the holder is created, not on each bind.
            binding.root.setOnClickListener(ItemClickListener(this@TransactionAdapter, this, 8))
        }
    }

    inner class NetworkStateViewHolder(val binding: ItemSphereNetworkStateBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val VIEW_TYPE = 0
        private const val VIEW_TYPE_DATA = 1

        /**
         * Must differ from VIEW_TYPE_DATA, because both onCreateViewHolder and getItemViewType
         * branch on this value.
         */
        private const val VIEW_TYPE_NETWORK_STATE = 0

        val ITEM_CALLBACK : DiffUtil.ItemCallback<Transaction> = object : DiffUtil.ItemCallback<Transaction>() {
            // Relies on Transaction's equals, so a rebind happens only when equals reports a
            // change.
            override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction) = oldItem == newItem

            override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction) =
                oldItem.id == newItem.id
        }
    }
}
