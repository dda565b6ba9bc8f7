/*
 * Abstract binding that keeps a description text view and a retry button from its layout for
 * subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BannerRetryBaseBinding extends ViewDataBinding {
    public final TextView bannerDesc;
    public final Button retryButton;
    /**
     * The button is the first view argument and the description the second.
     */
    public BannerRetryBaseBinding(Object obj, View view, int i, Button button, TextView textView) {
        super(obj, view, i);
        this.retryButton = button;
        this.bannerDesc = textView;
    }
}
