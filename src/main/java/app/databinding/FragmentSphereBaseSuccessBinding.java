package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

/**
 * Views of the card flow success screen (fragment_sphere_base_success).
 * FragmentSphereBaseSuccessBinding fills them.
 */
public abstract class FragmentSphereBaseSuccessBinding extends ViewDataBinding {
    public final Button actionButton;

    protected FragmentSphereBaseSuccessBinding(Object bindingComponent, View root,
            int localFieldCount, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

    /** The screen's view model, kept for the bindings that read it. */
    protected Object mViewModel;

    public void setViewModel(Object viewModel) {
        this.mViewModel = viewModel;
    }

    public static FragmentSphereBaseSuccessBinding bind(View view) {
        return (FragmentSphereBaseSuccessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sphere_base_success);
    }
}
