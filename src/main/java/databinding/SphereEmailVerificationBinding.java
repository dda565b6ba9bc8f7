/*
 * Keeps the email text and loading bar as final fields. A subclass constructor sets them once from
 * the views it found, and this class binds no data itself.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the card email verification screen (fragment_sphere_email_verification).
 * FragmentSphereEmailVerificationBinding fills them.
 */
public abstract class SphereEmailVerificationBinding extends ViewDataBinding {
    public final TextView emailText;
    public final ProgressBar pbLoading;

    protected SphereEmailVerificationBinding(Object bindingComponent, View root,
            int localFieldCount, TextView emailText, ProgressBar pbLoading) {
        super(bindingComponent, root, localFieldCount);
        this.emailText = emailText;
        this.pbLoading = pbLoading;
    }
}
