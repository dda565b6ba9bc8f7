/*
 * Abstract binding for a passcode entry screen that keeps the title, progress bar, passcode input,
 * submit button and a message view as fields. A static inflate method creates it from the email
 * confirmation fragment layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.ui.widget.PasscodeInputView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alsabex.selfcare.tw.R;

public abstract class PasscodeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final PasscodeInputView passcodeInput;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView messageView;
    /** The loading indicator (the same view as progressBar). */
    @NonNull
    public final ProgressBar pbLoading;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter names differ from field names: tvTitleView becomes titleView, passcodeInputView
     * becomes passcodeInput, and btnSubmit becomes submitButton.
     */
    public PasscodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitleView, ImageView ivHelper, ProgressBar progressBar, PasscodeInputView passcodeInputView,
                       Button btnSubmit, TextView tvCvmTitleTv, TextView tvCvmMsgTv, TextView tvCvmErrorTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = tvTitleView;
        this.progressBar = progressBar;
        this.passcodeInput = passcodeInputView;
        this.submitButton = btnSubmit;
        // messageView refers to the view passed as tvCvmErrorTv, not tvCvmMsgTv.
        this.messageView = tvCvmErrorTv;
        this.pbLoading = progressBar;
    }

    public static PasscodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding created for this layout. Its generic result
        // is cast to PasscodeBinding, so a layout bound to another class fails with
        // ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sphere_email_confirmation, root, attachToRoot);
    }
}
