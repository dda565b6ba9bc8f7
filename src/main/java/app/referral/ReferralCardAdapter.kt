/*
 * Groups two referral card holders that reuse the base holder's share and card listeners; each
 * bind sets a click listener on the whole card view, built from the holder, the model and a kind
 * number, 4 for share cards and 3 for sharing cards.
 */
package app.referral

import android.view.View
import com.alsabex.selfcare.ui.dashboard.referral.data.ReferralShareCardDataModel
import com.alsabex.selfcare.ui.dashboard.referral.data.ReferralSharingCardModel
import app.ui.listener.ActionClickListener
import app.ui.listener.DispatchClickListener

/** The referral dashboard's share cards; a tap on a card opens its share sheet. */
class ReferralCardAdapter {

    class ShareCardViewHolder(itemView: View, shareListener: ReferralCardViewHolder.ShareListener, cardListener: ReferralCardViewHolder.CardListener) :
        ReferralCardViewHolder(itemView, shareListener, cardListener) {
        /**
         * Calling bind again replaces the previous listener, so a recycled view responds for its
         * newest model.
         */
        fun bind(model: ReferralShareCardDataModel) = itemView.setOnClickListener(DispatchClickListener(this, model, 4))
    }

    class SharingCardViewHolder(itemView: View, shareListener: ReferralCardViewHolder.ShareListener, cardListener: ReferralCardViewHolder.CardListener) :
        ReferralCardViewHolder(itemView, shareListener, cardListener) {
        fun bind(model: ReferralSharingCardModel) = itemView.setOnClickListener(ActionClickListener(this, model, 3))
    }
}
