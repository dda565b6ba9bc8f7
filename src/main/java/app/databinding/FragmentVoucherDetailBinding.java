/*
 * Holds the voucher detail screen's views as final fields: a banner image, a frame around the
 * voucher button, that button's title, copy and web-link buttons, and a plain View for the empty
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the voucher detail screen (fragment_voucher_detail). FragmentVoucherDetailBinding fills
 * them.
 */
public abstract class FragmentVoucherDetailBinding extends ViewDataBinding {
    public final ImageView bannerImage;
    public final FrameLayout buttonsContainer;
    public final LinearLayout voucherButtonLayout;
    public final TextView voucherButtonTitle;
    public final Button copyButton;
    public final Button webLinkButton;
    /**
     * Typed only as View, so callers that need more than visibility or layout calls must cast it.
     */
    public final View layoutEmpty;

    /**
     * The seven views arrive in the same order as the fields are declared.
     */
    protected FragmentVoucherDetailBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView bannerImage, FrameLayout buttonsContainer, LinearLayout voucherButtonLayout,
            TextView voucherButtonTitle, Button copyButton, Button webLinkButton,
            View layoutEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
        this.buttonsContainer = buttonsContainer;
        this.voucherButtonLayout = voucherButtonLayout;
        this.voucherButtonTitle = voucherButtonTitle;
        this.copyButton = copyButton;
        this.webLinkButton = webLinkButton;
        this.layoutEmpty = layoutEmpty;
    }
}
