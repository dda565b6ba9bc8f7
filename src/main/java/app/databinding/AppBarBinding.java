package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsabex.selfcare.tw.R;

/**
 * View binding of the error panel that fragment_base_mvvm includes (fragment_base_mvvm_error): an
 * image, a title, a message and an action text.
 */
public final class AppBarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView image;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView actionText;

    private AppBarBinding(LinearLayout rootView, ImageView image, TextView titleText, TextView messageText,
            TextView actionText) {
        this.rootView = rootView;
        this.image = image;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the included panel's root. Throws NullPointerException naming the first view the
     * layout lacks.
     */
    public static AppBarBinding bind(View rootView) {
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.message_text;
                TextView messageText = ViewBindings.findChildViewById(rootView, id);
                if (messageText != null) {
                    id = R.id.action_text;
                    TextView actionText = ViewBindings.findChildViewById(rootView, id);
                    if (actionText != null) {
                        return new AppBarBinding((LinearLayout) rootView, image, titleText, messageText, actionText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
