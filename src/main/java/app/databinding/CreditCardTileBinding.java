/*
 * Plain view binding for the credit card tile: the constructor stores the root and four child
 * views, and getRoot hands the root back.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the credit card tile (quilt_comp_tile_credit_card).
 */
public final class CreditCardTileBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final ImageView cardImage;
    public final ImageView navArrow;
    public final TextView cardNumber;
    public final TextView title;

    public CreditCardTileBinding(ConstraintLayout rootView, ImageView cardImage, ImageView navArrow, TextView cardNumber, TextView title) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.navArrow = navArrow;
        this.cardNumber = cardNumber;
        this.title = title;
    }

    /**
     * The covariant return type lets callers use the ConstraintLayout root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
