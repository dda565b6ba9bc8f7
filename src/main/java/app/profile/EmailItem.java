/*
 * Profile list row that shows the user's email and its verification state. getView inflates or
 * reuses the row view and calls bindEmail. bindEmail fills the address text, shows one of three
 * status presentations and wires the resend button. Tapping resend registers emailListener with
 * the dashboard manager and asks the account manager to resend the verification email to the
 * current address.
 */
package app.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dashboard.callback2.DashboardCallbacks;
import app.ui.listeners.TextColorUtils;

import com.alsabex.api.model.account.EmailModel;
import com.alsabex.api.model.account.EmailVerification;
import com.alsabex.api.model.account.UserProfileModel;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;

import profile.BaseProfileItem;

public class EmailItem extends BaseProfileItem {
    public EmailViewHolder viewHolder;
    /**
     * Anonymous subclass with no overrides; it is added to the dashboard manager on every resend
     * tap.
     */
    public DashboardCallbacks emailListener = new DashboardCallbacks.DashboardCallbacksAdapter() {
    };
    public Context context;
    public UserProfileModel userProfile;

    public class EmailViewHolder {
        public final View root;
        public final TextView emailText;
        public final TextView verificationText;
        public final View resendButton;
        public final View verificationStatus;

        public EmailViewHolder(View root) {
            this.root = root;
            this.emailText = (TextView) root.findViewById(R.id.email_text);
            this.verificationText = (TextView) root.findViewById(R.id.verification_text);
            this.resendButton = root.findViewById(R.id.resend_button);
            this.verificationStatus = root.findViewById(R.id.verification_status);
        }
    }

    /**
     * The profile is fixed at construction; onDataChanged is empty, so later model updates do not
     * reach this row.
     */
    public EmailItem(Context context, UserProfileModel model) {
        this.context = context;
        this.userProfile = model;
    }

    @Override
    public void onDataChanged(BaseDataModel model) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_email_item_layout;
    }

    @Override
    public View getView(View convertView, LayoutInflater inflater, ViewGroup parent) {
        // With no recycled view, the layout is inflated only the first time; later calls with a
        // null convertView return the existing root without rebinding.
        if (convertView == null) {
            if (this.viewHolder == null) {
                View root = inflater.inflate(R.layout.profile_email_item_layout, parent, false);
                this.viewHolder = new EmailViewHolder(root);
                root.setTag(this.viewHolder);
                bindEmail();
            }
        } else {
            // A recycled view carries its holder as the tag set at inflation, so that holder is
            // adopted and rebound to this item's data.
            this.viewHolder = (EmailViewHolder) convertView.getTag();
            bindEmail();
        }
        return this.viewHolder.root;
    }

    public void bindEmail() {
        // The email is read again when tapped; a null email sends no request.
        this.viewHolder.resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EmailItem emailItem = EmailItem.this;
                EmailModel email = emailItem.userProfile.getEmail();
                if (email != null) {
                    String value = email.value;
                    AmApplication.getInstance().getComponent().getDashboardModule().getDashboardManager().addListener(emailItem.emailListener);
                    AmApplication.getInstance().getComponent().getAccountModule().getAccountManager().resendVerificationEmail(value, true, "", false, null, false);
                }
            }
        });
        EmailModel email = this.userProfile.getEmail();
        // Fallback text shown when the profile has no email; in that case the status views keep
        // whatever visibility they last had.
        String string = this.context.getString(R.string.not_available);
        if (email != null) {
            String value = email.value;
            EmailVerification emailVerificationStatus = email.status;
            // Verified shows only the status mark.
            // Pending shows yellow text. Failed shows red text plus the resend button. Any other
            // status, including null, hides all three.
            if (emailVerificationStatus == EmailVerification.verification_done) {
                this.viewHolder.verificationStatus.setVisibility(View.VISIBLE);
                this.viewHolder.resendButton.setVisibility(View.GONE);
                this.viewHolder.verificationText.setVisibility(View.GONE);
            } else if (emailVerificationStatus == EmailVerification.verification_pending) {
                this.viewHolder.verificationStatus.setVisibility(View.GONE);
                this.viewHolder.resendButton.setVisibility(View.GONE);
                this.viewHolder.verificationText.setVisibility(View.VISIBLE);
                this.viewHolder.verificationText.setText(R.string.email_verification_pending);
                TextView verificationText = this.viewHolder.verificationText;
                TextColorUtils.setTextColor(this.context, R.color.yellow, verificationText);
            } else if (emailVerificationStatus == EmailVerification.verification_failed) {
                this.viewHolder.verificationStatus.setVisibility(View.GONE);
                this.viewHolder.resendButton.setVisibility(View.VISIBLE);
                this.viewHolder.verificationText.setVisibility(View.VISIBLE);
                this.viewHolder.verificationText.setText(R.string.email_verification_failed);
                TextView verificationText2 = this.viewHolder.verificationText;
                TextColorUtils.setTextColor(this.context, R.color.red, verificationText2);
            } else {
                this.viewHolder.verificationStatus.setVisibility(View.GONE);
                this.viewHolder.resendButton.setVisibility(View.GONE);
                this.viewHolder.verificationText.setVisibility(View.GONE);
            }
            // The address text replaces the fallback only after the status branch, so every
            // non-null email shows its value.
            string = value;
        }
        this.viewHolder.emailText.setText(string);
    }
}
