/*
 * Gives the card order confirmation screen's price text and confirm button as typed fields, and
 * inflates the screen's layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

/**
 * Views of the card order confirmation screen (fragment_sphere_card_confirmation).
 * FragmentSphereCardConfirmationBinding fills them.
 */
public abstract class FragmentSphereCardConfirmationBinding extends ViewDataBinding {
    public final TextView tvPrice;
    public final Button confirmButton;

    protected FragmentSphereCardConfirmationBinding(Object bindingComponent, View root,
            int localFieldCount, TextView tvPrice, Button confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.tvPrice = tvPrice;
        this.confirmButton = confirmButton;
    }

    /**
     * DataBindingUtil.inflate looks up the generated binding for fragment_sphere_card_confirmation
     * and returns it as this type. attachToRoot decides whether the new view is added to root or
     * root only lends layout params.
     */
    public static FragmentSphereCardConfirmationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sphere_card_confirmation, root, attachToRoot);
    }
}
