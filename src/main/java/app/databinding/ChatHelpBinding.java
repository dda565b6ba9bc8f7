/*
 * Gives the chat help screen's views to callers as direct references, so they need no repeated
 * lookups. Six views arrive through the constructor, and the chat button is looked up from the
 * root itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.alsabex.selfcare.tw.R;

/**
 * The chat help screen: progress bar, department picker and FAQ list.
 */
public abstract class ChatHelpBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final LinearLayout departmentContainer;
    public final Spinner departmentSpinner;
    public final LinearLayout faqContainer;
    public final TextView faqHeader;
    public final RecyclerView faqList;
    /** Opens a chat with the picked department. */
    public final Button chatCategoryButton;

    protected ChatHelpBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, LinearLayout departmentContainer, Spinner departmentSpinner, LinearLayout faqContainer, TextView faqHeader, RecyclerView faqList) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.departmentContainer = departmentContainer;
        this.departmentSpinner = departmentSpinner;
        this.faqContainer = faqContainer;
        this.faqHeader = faqHeader;
        this.faqList = faqList;
        // Unlike the other fields, this button is found by id under root once the superclass is
        // set up. If the inflated layout has no view with that id, findViewById yields null and so
        // does this field.
        this.chatCategoryButton = root.findViewById(R.id.chat_category_button);
    }
}
