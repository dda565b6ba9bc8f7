package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the FAQ sections layout (fragment_sections): the header, search bar, section list,
 * progress bar, contact and "can't find" buttons with their footer, and the toolbar.
 * FaqListBinding fills them.
 */
public abstract class FaqListBaseBinding extends ViewDataBinding {
    public final Button btnCantFind;
    public final Button contactUsButton;
    public final RecyclerView faqSecList;
    public final FrameLayout flFooter;
    public final TextView headerText;
    public final ProgressBar progressBar;
    public final TextView search;
    public final View toolbar;

    protected FaqListBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Button btnCantFind, Button contactUsButton, RecyclerView faqSecList,
            FrameLayout flFooter, TextView headerText, ProgressBar progressBar, TextView search,
            View toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.btnCantFind = btnCantFind;
        this.contactUsButton = contactUsButton;
        this.faqSecList = faqSecList;
        this.flFooter = flFooter;
        this.headerText = headerText;
        this.progressBar = progressBar;
        this.search = search;
        this.toolbar = toolbar;
    }
}
