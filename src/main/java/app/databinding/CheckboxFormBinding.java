/*
 * Abstract binding for a form of up to five checkbox options with titles, dividers and four
 * buttons. Only the title and the four buttons are kept as fields. The static inflate method
 * inflates the manual diagnosis layout through ViewDataBinding's inflateInternal and returns the
 * binding created for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckboxFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Button tertiaryButton;
    @NonNull
    public final Button quaternaryButton;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order is fixed by the subclass that calls this constructor. Button parameters are
     * interleaved with checkboxes and texts, so arguments must be passed in exactly this order.
     */
    public CheckboxFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                       MaterialCheckBox optBox1, MaterialCheckBox optBox2, TextView optBox1Title,
                       TextView tvTitle, TextView tvIndicator, View viewIndicator, View divider,
                       View divider2, View divider3, View divider4, Button secondaryButton, TextView optBox1Subtitle,
                       Button primaryButton, MaterialCheckBox optBox3, Button tertiaryButton, TextView optBox2Subtitle,
                       MaterialCheckBox optBox4, MaterialCheckBox optBox5, Button quaternaryButton, TextView optBox2Title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        // titleView is taken from the tvTitle parameter.
        this.titleView = tvTitle;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
    }

    public static CheckboxFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A null binding component means the default component is used. With attachToRoot false,
        // the view is inflated with root's layout params but not attached to it.
        return inflateInternal(inflater, R.layout.layout_manual_diagnosis, root, attachToRoot, null);
    }
}
