/*
 * Exposes only the profile screen's progress bar as a typed field; the constructor passes
 * everything else to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Views of intl_layout_profile that its users fill.
 */
public abstract class FragmentIntlProfileBinding extends ViewDataBinding {
    /**
     * Final, so it always points at the same ProgressBar.
     */
    public final ProgressBar progressView;

    protected FragmentIntlProfileBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressView) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
    }
}
