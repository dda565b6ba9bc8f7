/*
 * Exposes the email field, the resend link and the back button of the PIN reset link notice; the
 * concrete subclass passes them in, and inflate builds the screen from its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

/**
 * Views of the PIN reset link notice (fragment_sphere_pin_reset_link_sent).
 * FragmentSpherePinResetLinkSentBinding fills them.
 */
public abstract class SpherePinResetLinkSentBinding extends ViewDataBinding {
    public final EditText etEmail;
    public final TextView resendLink;
    public final Button btnBack;

    protected SpherePinResetLinkSentBinding(Object bindingComponent, View root, int localFieldCount,
            EditText etEmail, TextView resendLink, Button btnBack) {
        super(bindingComponent, root, localFieldCount);
        this.etEmail = etEmail;
        this.resendLink = resendLink;
        this.btnBack = btnBack;
    }

    /**
     * The return type forces a cast of the generic DataBindingUtil.inflate result, which throws
     * ClassCastException if the layout's generated binding is not a subclass of this class.
     */
    public static SpherePinResetLinkSentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sphere_pin_reset_link_sent, root, attachToRoot);
    }
}
