/*
 * Holds the NPS survey dialog's media image, title and description texts, and its primary and
 * secondary buttons. inflate creates the binding from dialog_nps, and the concrete subclass hands
 * the views to the constructor in the order listed.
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
 * Views of the NPS survey dialog (dialog_nps). DialogNpsBinding fills them.
 */
public abstract class NpsDialogBinding extends ViewDataBinding {
    public final ImageView mediaView;
    public final TextView title;
    public final TextView description;
    public final Button primaryButton;
    public final Button secondaryButton;

    protected NpsDialogBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView mediaView, TextView title, TextView description, Button primaryButton,
            Button secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.mediaView = mediaView;
        this.title = title;
        this.description = description;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Unlike inflateInternal with a null component, DataBindingUtil.inflate here applies the
     * default binding component; the generic result is cast to this class.
     */
    public static NpsDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_nps, root, attachToRoot);
    }
}
