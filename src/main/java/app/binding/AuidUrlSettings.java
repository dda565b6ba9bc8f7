package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of an expandable hero section's header row: its title and caret. */
public final class AuidUrlSettings implements ViewBinding {
    public final View root;
    public final TextView text;
    public final ImageView caret;

    public AuidUrlSettings(View root, TextView text, ImageView caret) {
        this.root = root;
        this.text = text;
        this.caret = caret;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
