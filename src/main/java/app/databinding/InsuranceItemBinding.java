/*
 * Exposes the profile insurance item's title, and inflates layout_profile_insurance into this
 * binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Views of layout_profile_insurance that its users fill.
 */
public abstract class InsuranceItemBinding extends ViewDataBinding {
    public final TextView title;

    protected InsuranceItemBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }

    /**
     * Delegates to ViewDataBinding's inflateInternal with no binding component; the generated
     * binding it returns is cast to InsuranceItemBinding.
     */
    public static InsuranceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_profile_insurance, root, attachToRoot, null);
    }
}
