/*
 * Built entirely in code: the constructor adds the image, primary and secondary views in that
 * order, then fills or hides each one from its resource id. The public setters adjust the primary
 * text and the image afterwards.
 */
package emptystate;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The empty state of a list screen: an optional image over a primary and an optional secondary
 * message, centred. A resource id of 0 leaves that part out.
 */
public class EmptyStateView extends LinearLayout {

    private final ImageView imageView;
    private final TextView primaryText;
    private final TextView secondaryText;

    public EmptyStateView(Context context, int imageRes, int primaryTextRes, int secondaryTextRes,
                          int imageHeight) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        primaryText = new TextView(context);
        secondaryText = new TextView(context);
        primaryText.setGravity(Gravity.CENTER);
        secondaryText.setGravity(Gravity.CENTER);
        addView(imageView);
        addView(primaryText);
        addView(secondaryText);
        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // With 0 or less, the image keeps the layout params that addView gave it.
        if (imageHeight > 0) {
            setImageHeight(imageHeight);
        }
        // Unlike the image and the secondary text, a primary id of 0 does not hide the view.
        setPrimaryText(primaryTextRes);
        if (secondaryTextRes != 0) {
            secondaryText.setText(secondaryTextRes);
        } else {
            secondaryText.setVisibility(View.GONE);
        }
    }

    public void setPrimaryText(int textRes) {
        // An id of 0 keeps the current text, so a later call with 0 leaves the earlier message in
        // place.
        if (textRes != 0) {
            primaryText.setText(textRes);
        }
    }

    /** Size in sp. */
    public void setPrimaryTextSize(int size) {
        primaryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** Height in px. */
    public void setImageHeight(int height) {
        // This replaces the whole layout params, so the width also becomes wrap-content;
        // LayoutParams here resolves to LinearLayout's.
        imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, height));
    }
}
