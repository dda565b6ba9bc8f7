package clicks;

import android.view.View;

import com.alsabex.selfcare.v2.shop.view.PromotionDialogFragment;

import promotions.Promotion;

/**
 * The promotion dialog's share button (kind 5): shares a picture of the shown promotion through
 * the dialog.
 */
public final class ClickHandler implements View.OnClickListener {
    public final PromotionDialogFragment fragment;
    public final Promotion promotion;
    public final int kind;

    public ClickHandler(PromotionDialogFragment fragment, Promotion promotion, int kind) {
        this.fragment = fragment;
        this.promotion = promotion;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.sharePromotion();
    }
}
