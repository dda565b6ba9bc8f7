package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.CampaignListBinding;

/**
 * The name DataBinderMapperImpl builds layout_campaign_event under; CampaignListBinding does the work.
 */
public class LayoutCampaignEventBinding extends CampaignListBinding {
    public LayoutCampaignEventBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
