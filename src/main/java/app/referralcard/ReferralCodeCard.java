package app.referralcard;

import android.content.Context;
import android.widget.TextView;

import com.alsabex.api.model.account.ReferralDataModel;

/**
 * The bonus screen's referral code card: shows the user's code; a share tap (tracked under
 * {@link #trackingId} and {@link #trackingLabel}) shares it through {@link #listener} when the
 * account offers sharing.
 */
public class ReferralCodeCard {
    public final String trackingId;
    public final String trackingLabel;
    public final ViewHolder viewHolder;
    public final AccountData accountData;
    public Object listener;

    public ReferralCodeCard(Context context, String code, ReferralDataModel referralDataModel, String trackingId, String trackingLabel) {
        this.trackingId = trackingId;
        this.trackingLabel = trackingLabel;
        this.viewHolder = new ViewHolder(new TextView(context));
        this.viewHolder.codeText.setText(code);
        this.accountData = new AccountData(referralDataModel);
    }

    /** The card's views. */
    public static class ViewHolder {
        public final TextView codeText;

        public ViewHolder(TextView codeText) {
            this.codeText = codeText;
        }
    }

    /** The account data the card was built from. */
    public static class AccountData {
        public final ReferralDataModel referralDataModel;

        public AccountData(ReferralDataModel referralDataModel) {
            this.referralDataModel = referralDataModel;
        }
    }
}
