/*
 * Holds the views of product_popup, a scrolling addon sheet with a close button, several text
 * views, two view stubs and a loading confirm button. inflate is the only way to build it: it
 * inflates the layout without a parent, and the private constructor looks each view up by id once,
 * so callers read fields instead of searching the tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.alsabex.commonui.views.LoadingTextView;
import com.alsabex.selfcare.tw.R;

/**
 * View binding of product_popup: an addon's title, texts, bundle and consent stubs, and its
 * confirm button.
 */
public final class ProductPopupBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final ImageView closeButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final TextView learnMoreView;
    public final TextView bundleTitleView;
    public final ViewStub bundleStub;
    public final LinearLayout descriptionContainer;
    public final TextView addonNameView;
    public final TextView detailView;
    public final ViewStub consentStub;
    public final LoadingTextView confirmButton;

    /**
     * findViewById returns null for an id missing from the inflated tree, and that field then
     * stays null.
     */
    private ProductPopupBinding(NestedScrollView rootView) {
        this.rootView = rootView;
        closeButton = rootView.findViewById(R.id.close_button);
        titleView = rootView.findViewById(R.id.title_view);
        subtitleView = rootView.findViewById(R.id.subtitle_view);
        descriptionView = rootView.findViewById(R.id.description_view);
        learnMoreView = rootView.findViewById(R.id.learn_more_view);
        bundleTitleView = rootView.findViewById(R.id.bundle_title_view);
        bundleStub = rootView.findViewById(R.id.bundle_stub);
        descriptionContainer = rootView.findViewById(R.id.description_container);
        addonNameView = rootView.findViewById(R.id.addon_name_view);
        detailView = rootView.findViewById(R.id.detail_view);
        consentStub = rootView.findViewById(R.id.consent_stub);
        confirmButton = rootView.findViewById(R.id.confirm_button);
    }

    public static ProductPopupBinding inflate(LayoutInflater inflater) {
        // Passing null and false leaves the view unattached; the caller must add the root to a
        // dialog or parent itself.
        View root = inflater.inflate(R.layout.product_popup, null, false);
        // The layout's root must be a NestedScrollView, otherwise this cast throws
        // ClassCastException.
        return new ProductPopupBinding((NestedScrollView) root);
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
