/*
 * Dashboard card on the profile screen that shows the user's billing address as a single value
 * line. The address comes from the ProfileDataModel at construction, and again whenever
 * onDataChanged receives a newer ProfileDataModel. bindView must run before bindAddress, because
 * it creates the view holder that bindAddress writes into. When the address allows editing, the
 * card shows an edit icon, and its action click records an instrumentation event and asks the
 * fragment factory to open fragment 2005 with the current profile.
 */
package app.profile;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.f0_2;

import com.alsabex.api.model.account.AddressModel;
import com.alsabex.api.model.account.UserProfileModel;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.data.model.ProfileDataModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard;
import com.alsabex.selfcare.ui.fragment.ProfileFragment;

import app.instrumentation.Instrumentation;

import java.util.ArrayList;

public class AddressDetailsItem extends BaseDashboardCard {
    /**
     * Set by bindView; bindAddress needs it non-null, so the card must be bound before data
     * changes are pushed.
     */
    public AddressViewHolder addressViews;
    public ProfileFragment.ProfileFragmentFactory listener;
    /**
     * Replaced on every ProfileDataModel update; getIconResId, isEditable and onActionClicked all
     * read the latest value.
     */
    public UserProfileModel userProfile;

    public class AddressViewHolder {
        public final TextView titleView;
        public final TextView valueView;

        public AddressViewHolder(View card) {
            this.titleView = (TextView) card.findViewById(R.id.title_text);
            this.valueView = (TextView) card.findViewById(R.id.value_text);
        }
    }

    public AddressDetailsItem(Context context, ProfileDataModel model, ProfileFragment.ProfileFragmentFactory listener) {
        super(context);
        this.userProfile = model.userProfileModel;
        this.listener = listener;
    }

    @Override
    public void onDataChanged(BaseDataModel dataModel) {
        // Models of any other type are ignored, leaving the current profile and views unchanged.
        if (dataModel instanceof ProfileDataModel) {
            this.userProfile = ((ProfileDataModel) dataModel).userProfileModel;
            bindAddress(this.userProfile);
            refresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_address_details_layout;
    }

    @Override
    public int getIconResId() {
        AddressModel address = this.userProfile.getAddress();
        // Zero means no icon; for example, a missing address and an address with canEdit false
        // both give 0.
        return (address == null || !address.canEdit) ? 0 : R.drawable.ic_profile_edit;
    }

    @Override
    public boolean isEditable() {
        AddressModel address = this.userProfile.getAddress();
        return address != null && address.canEdit;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.profile_billing_address);
    }

    @Override
    public void bindView(View card) {
        // The holder looks up title_text and value_text inside the large_cardview child, not
        // inside the card root.
        this.addressViews = new AddressViewHolder(card.findViewById(R.id.large_cardview));
        bindAddress(this.userProfile);
    }

    @Override
    public boolean isCollapsible() {
        return false;
    }

    @Override
    public boolean isHeaderVisible() {
        return false;
    }

    @Override
    public boolean isDividerVisible() {
        return false;
    }

    @Override
    public void onActionClicked(boolean collapsed) {
        // Without a listener the click does nothing, not even the instrumentation record.
        if (this.listener != null) {
            ArrayList<String> cardNames = new ArrayList<>();
            cardNames.add("b96b7b11-e340-432f-a009-3b7c2431746a");
            Instrumentation.recordAndFlush("54be50d3-50e8-4e22-ba2e-9534c907fef1", ViewIdentifierType.uuid, null, UserAction.click, cardNames);
            this.listener.createFragment(2005, this.userProfile, false, null);
        }
    }

    public final void bindAddress(UserProfileModel model) {
        // The title row is always hidden; only the value text shows.
        this.addressViews.titleView.setVisibility(View.GONE);
        this.addressViews.valueView.setText(f0_2.d(model.getAddress()));
    }

    @Override
    public void onDetached() {
    }
}
