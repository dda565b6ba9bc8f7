/*
 * Holds the start page's views as final fields. Each one is supplied once by a subclass
 * constructor after the superclass has taken the root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.databinding.LoadingBaseBinding;

/**
 * Start page of the network diagnosis: loading view, error image, message and the start button.
 */
public abstract class StartPageBinding extends ViewDataBinding {
    public final LinearLayout startPageContainer;
    /**
     * This is the nested binding of an included layout, not a view; its own fields give that
     * layout's views.
     */
    public final LoadingBaseBinding loading;
    public final ImageView errorPage;
    public final LinearLayout messageContainer;
    public final TextView messageTitle;
    public final TextView messageDescription;
    public final Button gotoDashboard;

    /**
     * The parameters run in the same order as the fields, and localFieldCount goes to the
     * superclass unchanged.
     */
    protected StartPageBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout startPageContainer, LoadingBaseBinding loading, ImageView errorPage, LinearLayout messageContainer, TextView messageTitle, TextView messageDescription, Button gotoDashboard) {
        super(bindingComponent, root, localFieldCount);
        this.startPageContainer = startPageContainer;
        this.loading = loading;
        this.errorPage = errorPage;
        this.messageContainer = messageContainer;
        this.messageTitle = messageTitle;
        this.messageDescription = messageDescription;
        this.gotoDashboard = gotoDashboard;
    }
}
