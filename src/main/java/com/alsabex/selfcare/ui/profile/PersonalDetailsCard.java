/*
 * Shows the user's personal details as a full-width dashboard card with no header, title, divider
 * or collapse control. bindView finds the list inside the card view and fills it through
 * DetailsAdapter, which builds one row per detail from the stored UserProfileModel; onDataChanged
 * repeats that with a newly delivered model. Two rows are optional: one depends on the profile's
 * port-in flag and the other on a remote-config flag. Their click callbacks are the launcher and
 * listener passed to the constructor. The action button records an analytics event and then asks
 * the navigator for another screen, passing the current profile.
 */
package com.alsabex.selfcare.ui.profile;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.alsabex.api.model.account.UserProfileModel;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.data.model.ProfileDataModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard;
import com.alsabex.selfcare.ui.fragment.ProfileFragment;

import app.dashboard5.ViewUtils;
import app.flags.ProfileFlags;
import app.flags.RemoteConfigProxyFactory;
import app.instrumentation.Instrumentation;
import app.profile.EmailItem;
import app.profile.UserAvatarItem;
import app.profile.UserNameItem;

import java.util.ArrayList;

import cards.ItemListAdapter;

public class PersonalDetailsCard extends BaseDashboardCard {
    public ProfileCardContainer.CardActionListener cardActionListener;
    /**
     * Set only by bindView, and onDataChanged reads it, so data must not arrive before the view is
     * bound.
     */
    public DetailListHolder detailHolder;
    public PortNumberItem.FragmentLauncher fragmentLauncher;
    public ProfileFragment.ProfileFragmentFactory navigator;
    /**
     * Replaced by each ProfileDataModel that reaches onDataChanged; the adapter and the action
     * button both read whichever model is current.
     */
    public UserProfileModel userProfile;

    /**
     * Looks up the detail list once per bound view, so both refresh paths can reuse it.
     */
    public class DetailListHolder {
        public final ListView list;

        public DetailListHolder(View rootView) {
            this.list = (ListView) rootView.findViewById(R.id.user_profile_detail_list);
        }
    }

    /**
     * Rows are added in display order: avatar, name and email always, then the port-in row only
     * when the profile asks for it, then the change-number row only when the remote flag is on.
     * The flag is read each time an adapter is built, so a flag change shows up on the next bind
     * or data update.
     */
    public class DetailsAdapter extends ItemListAdapter {
        public DetailsAdapter(Context context, UserProfileModel userModel) {
            super(context);
            addItem(new UserAvatarItem(context, userModel));
            addItem(new UserNameItem(context, userModel));
            addItem(new EmailItem(context, userModel));
            if (userModel.isShowPortIn()) {
                addItem(new PortNumberItem(context, PersonalDetailsCard.this.fragmentLauncher));
            }
            ProfileFlags profileFlags = RemoteConfigProxyFactory.createProxy(ProfileFlags.class);
            if (profileFlags.isProfileChangeNumberCardEnabled()) {
                addItem(new ChangeNumberItem(context, PersonalDetailsCard.this.cardActionListener));
            }
        }
    }

    /**
     * Takes the profile out of requestInfo at once, so requestInfo must be non-null.
     * ProfileCardContainer only builds this card when userProfileModel is present, and the adapter
     * relies on that because it calls isShowPortIn on the model.
     */
    public PersonalDetailsCard(Context context, ProfileDataModel requestInfo, ProfileFragment.ProfileFragmentFactory navigator, PortNumberItem.FragmentLauncher launcher, ProfileCardContainer.CardActionListener actionListener) {
        super(context);
        this.userProfile = requestInfo.userProfileModel;
        this.navigator = navigator;
        this.fragmentLauncher = launcher;
        this.cardActionListener = actionListener;
    }

    @Override
    public void onDataChanged(BaseDataModel profiledata) {
        if (profiledata instanceof ProfileDataModel) {
            this.userProfile = ((ProfileDataModel) profiledata).userProfileModel;
            UserProfileModel userProfileModel = this.userProfile;
            DetailsAdapter adapter = new DetailsAdapter(this.context, userProfileModel);
            this.detailHolder.list.setAdapter(adapter);
            ViewUtils.fixListViewHeight(this.detailHolder.list);
        }
    }

    /**
     * Together with the three overrides below, this makes the card a bare full-width block: no
     * header, no divider, no title and no collapsing.
     */
    @Override
    public boolean isHeaderVisible() {
        return false;
    }

    @Override
    public boolean isDividerVisible() {
        return false;
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public boolean isCollapsible() {
        return false;
    }

    @Override
    public String getTitle() {
        return this.context.getString(R.string.profile_personal_details);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ic_profile_edit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_user_details_layout;
    }

    @Override
    public boolean isTitleVisible() {
        return false;
    }

    @Override
    public void bindView(View view) {
        this.detailHolder = new DetailListHolder(view.findViewById(R.id.large_cardview));
        UserProfileModel userProfileModel = this.userProfile;
        DetailsAdapter adapter = new DetailsAdapter(this.context, userProfileModel);
        this.detailHolder.list.setAdapter(adapter);
        ViewUtils.fixListViewHeight(this.detailHolder.list);
    }

    @Override
    public void onActionClicked(boolean showMenuOption) {
        // Nothing happens when no navigator was given. Otherwise the click is recorded and flushed
        // first, and then screen 2006 is requested with the current profile, a false flag and no
        // extra argument.
        if (this.navigator != null) {
            ArrayList<String> lst = new ArrayList<>();
            lst.add("b96b7b11-e340-432f-a009-3b7c2431746a");
            Instrumentation.recordAndFlush("70bd8e6e-d82a-44ab-80de-543452fa836b", ViewIdentifierType.uuid, null, UserAction.click, lst);
            this.navigator.navigateTo(2006, this.userProfile, false, null);
        }
    }
}
