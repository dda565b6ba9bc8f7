/*
 * Holds the banner image view of layout_plan_summary_banner that its generated subclass passes in;
 * it has no inflate or bind method of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_plan_summary_banner that its users fill.
 */
public abstract class LayoutPlanSummaryBannerBinding extends ViewDataBinding {
    public final ImageView bannerView;

    protected LayoutPlanSummaryBannerBinding(Object bindingComponent, View root, int localFieldCount, ImageView bannerView) {
        super(bindingComponent, root, localFieldCount);
        this.bannerView = bannerView;
    }
}
