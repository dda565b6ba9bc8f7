/*
 * Builds one add-on row for a profile-style list. getView inflates the add-on layout or reuses the
 * given view, fills in the add-on's name and either the label or the description, and wires a tap
 * to the click listener.
 */
package addon;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsabex.api.model.account.GeneralAddonModel;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;

import profile.BaseProfileItem;

/**
 * One add-on row of the add-on list: its name and label (or description); a tap hands the add-on
 * to the click listener.
 */
public class AddonListItem extends BaseProfileItem {
    public final Context context;
    public final String subscriber;
    public final GeneralAddonModel addon;
    public final AddonActionHandler subscriptionChecker;
    public final OnAddonClickListener clickListener;
    /**
     * When label is null or empty, TextUtils.isEmpty makes the row show the add-on's description
     * instead.
     */
    public final String label;

    public interface OnAddonClickListener {
        void onAddonClick(GeneralAddonModel addon);
    }

    public AddonListItem(Context context, String subscriber, GeneralAddonModel addon,
            AddonActionHandler subscriptionChecker, OnAddonClickListener clickListener, String label) {
        this.context = context;
        this.subscriber = subscriber;
        this.addon = addon;
        this.subscriptionChecker = subscriptionChecker;
        this.clickListener = clickListener;
        this.label = label;
    }

    @Override
    public int getLayoutId() {
        return R.layout.circles_first_fragment_addon_listitem;
    }

    @Override
    public View getView(View convertView, LayoutInflater inflater, ViewGroup parent) {
        // A non-null convertView is reused as is. Its texts and click listener are overwritten
        // here, so a reused row shows nothing from its previous add-on.
        View root = convertView != null ? convertView : inflater.inflate(getLayoutId(), parent, false);
        ((TextView) root.findViewById(R.id.circles_first_fragment_addon_listitem_title)).setText(addon.getName());
        ((TextView) root.findViewById(R.id.circles_first_fragment_addon_listitem_description))
                .setText(TextUtils.isEmpty(label) ? addon.getDescription() : label);
        // clickListener may be null; the row then still accepts taps but does nothing with them.
        root.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onAddonClick(addon);
            }
        });
        return root;
    }

    /**
     * The row is bound only from its own fields, so data model changes leave it as it is.
     */
    @Override
    public void onDataChanged(BaseDataModel model) {
    }
}
