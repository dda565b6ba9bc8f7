/*
 * Abstract data binding for the campaign events screen that keeps only the event list and one
 * button, dropping the footer card and toolbar it is handed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The campaign events screen (layout_campaign_event); CampaignListBinding passes its views in this constructor order.
 */
public abstract class CampaignEventsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final Button actionButton;

    /**
     * The button arrives as shareOnIg and is exposed as actionButton; footer and toolbar are not
     * stored, so callers cannot reach them here.
     */
    protected CampaignEventsBinding(Object bindingComponent, View root, int localFieldCount, CardView footer, RecyclerView recyclerView, Button shareOnIg, View toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.actionButton = shareOnIg;
    }
}
