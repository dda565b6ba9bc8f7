/*
 * Handles clicks for two adapters, chosen by caseIndex. Case 0 forwards a help search row's item
 * and binding position to HelpSectionAdapter's click callback. Any other value tracks the tapped
 * icon's title, then opens the icon's detail through IconListAdapter's listener with the holder's
 * layout position.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.model.HelpSectionItems;

import analytics.clevertap.QuestsTracker;

import app.loyalty2.IconListAdapter;

import quilt.GridComponent;

public final class IconClickListener implements View.OnClickListener {
    /**
     * 0 selects the help search branch; every other value selects the icon grid branch, so owner,
     * item and holder must match those casts.
     */
    public final int caseIndex;
    public final Object owner;
    public final Object item;
    public final Object holder;


    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:

                HelpSectionAdapter adapter = (HelpSectionAdapter) owner;
                HelpSectionItems helpItem = (HelpSectionItems) item;
                HelpSectionAdapter.SearchViewHolder searchViewHolder = (HelpSectionAdapter.SearchViewHolder) holder;
                adapter.getClickCallback().apply(helpItem, searchViewHolder.getBindingAdapterPosition());
                return;
            default:

                IconListAdapter iconAdapter = (IconListAdapter) owner;
                GridComponent.GridItem icon = (GridComponent.GridItem) item;
                IconListAdapter.IconViewHolder iconViewHolder = (IconListAdapter.IconViewHolder) holder;
                QuestsTracker instrumentation = iconAdapter.getInstrumentation();
                String iconName = icon.getTitle();
                if (iconName == null) {
                    // A missing title is tracked as an empty string instead of null.
                    iconName = "";
                }
                instrumentation.trackChallengeIcon(iconName);
                // Tracking runs before the detail listener. This branch uses layout position, not
                // the binding adapter position used in case 0.
                iconAdapter.getViewDetailListener().invoke(icon, iconViewHolder.getLayoutPosition());
        }
    }

    public IconClickListener(RecyclerView.Adapter adapter, Object item, RecyclerView.ViewHolder viewHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = adapter;
        this.item = item;
        this.holder = viewHolder;
    }
}
