package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

/**
 * Data binding base of network_error_mvvm_layout, the error panel fragment_base_mvvm includes: an
 * image, a title, a message and an action text. NetworkErrorMvvmLayoutBinding implements it.
 */
public abstract class AppBarBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView actionText;

    protected AppBarBinding(Object bindingComponent, View root, int localFieldCount, ImageView image,
            TextView titleText, TextView messageText, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    /**
     * Binds an inflated network_error_mvvm_layout through the app's binder mapper.
     */
    public static AppBarBinding bind(View view) {
        return (AppBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.network_error_mvvm_layout);
    }
}
