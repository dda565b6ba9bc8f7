/*
 * Holds the two-button image dialog's icon, heading, body and two buttons as final fields, and
 * offers an inflate factory that returns this binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

/**
 * Views of a dialog with an icon, a heading, a body and two buttons (dialog_two_buttons_image).
 * DialogTwoButtonsImageBinding fills them.
 */
public abstract class DialogTwoButtonsImageBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final TextView tvHeading;
    public final TextView tvBody;
    public final Button btnPrimaryButton;
    public final Button btnSecondaryButton;

    protected DialogTwoButtonsImageBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivIcon, TextView tvHeading, TextView tvBody, Button btnPrimaryButton,
            Button btnSecondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvHeading = tvHeading;
        this.tvBody = tvBody;
        this.btnPrimaryButton = btnPrimaryButton;
        this.btnSecondaryButton = btnSecondaryButton;
    }

    /**
     * DataBindingUtil.inflate builds dialog_two_buttons_image and returns its generated binding,
     * assigned here as this type. With attachToRoot true the view is added to root; with false,
     * root only supplies layout params. Root may also be null.
     */
    public static DialogTwoButtonsImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_two_buttons_image, root, attachToRoot);
    }
}
