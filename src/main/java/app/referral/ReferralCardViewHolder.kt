package app.referral

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A referral card's holder: share requests and card-shown events go to the screen's listeners. */
abstract class ReferralCardViewHolder(
    itemView: View,
    @JvmField val shareListener: ShareListener,
    @JvmField val cardListener: CardListener
) : RecyclerView.ViewHolder(itemView) {

    interface ShareListener {
        fun showShareCard(text: String?, code: String?, igImgUrl: String?, imgPos: Double, textColor: String?)
    }

    interface CardListener {
        fun onShareCardShown()
    }
}
