/*
 * Abstract binding for a loading layout with an error view, an image and a label. It also has a
 * helper that binds a view that is already inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.alsabex.selfcare.tw.R;

public abstract class LoadingBaseBinding extends ViewDataBinding {
    public final View loadingError;
    public final ImageView loadingImage;
    public final TextView loadingLabel;
    public LoadingBaseBinding(Object obj, View view, int i, View view2, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.loadingError = view2;
        this.loadingImage = imageView;
        this.loadingLabel = textView;
    }

    /**
     * Binds the view against the fragment_sphere_base_loading layout with the default binding
     * component and casts the result to this type.
     */
    public static LoadingBaseBinding bind(View view) {
        return (LoadingBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sphere_base_loading);
    }
}
