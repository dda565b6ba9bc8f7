package databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of bottom_sheet_boost_bundle_item: a card with a bundle's title, description and
 * value. BundleAdapter looks the views up and builds it.
 */
public final class BottomSheetBoostBundleItemBinding implements ViewBinding {
    private final CardView rootView;
    public final TextView bundleDescription;
    public final TextView bundleProductValue;
    public final TextView bundleTitle;

    public BottomSheetBoostBundleItemBinding(CardView rootView, TextView bundleDescription,
            TextView bundleProductValue, TextView bundleTitle) {
        this.rootView = rootView;
        this.bundleDescription = bundleDescription;
        this.bundleProductValue = bundleProductValue;
        this.bundleTitle = bundleTitle;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
