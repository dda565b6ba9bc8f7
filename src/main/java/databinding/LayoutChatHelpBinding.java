/*
 * Maps the chat help screen's progress bar and its department and FAQ sections, and shows or hides
 * the two sections based on the lists set on it. setDepartments and setItems store a list and mark
 * the binding dirty. The scheduled pass runs executeBindings, which clears the flag and sets each
 * container's visibility. hasPendingBindings reports the flag, so a pass runs only after a change.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ChatHelpBinding;
import articles.Article2;
import com.alsabex.selfcare.tw.R;
import help.center.Department;
import java.util.List;

/**
 * Builds the ChatHelpBinding of layout_chat_help from its inflated views.
 */
public class LayoutChatHelpBinding extends ChatHelpBinding {
    /**
     * Slots 1 to 6 follow the order of the base constructor's parameters, so the casts read them
     * in sequence.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.progress_bar, 1);
        viewIds.put(R.id.department_container, 2);
        viewIds.put(R.id.department_spinner, 3);
        viewIds.put(R.id.faq_container, 4);
        viewIds.put(R.id.faq_header, 5);
        viewIds.put(R.id.faq_list, 6);
    }

    private List<Department> departments;
    private List<Article2> items;

    /**
     * Starts at -1 so a pass is pending even before the constructor's invalidateAll; any non-zero
     * value means a pass is pending.
     */
    private long dirtyFlags = -1;

    public LayoutChatHelpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private LayoutChatHelpBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (ProgressBar) views[1], (LinearLayout) views[2], (Spinner) views[3], (LinearLayout) views[4], (TextView) views[5], (RecyclerView) views[6]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Each section shows only when it has something to list.
        departmentContainer.setVisibility(departments == null || departments.isEmpty() ? View.GONE : View.VISIBLE);
        // With one department and an empty FAQ list, the department section shows and the FAQ
        // section is GONE; the progress bar is not touched here.
        faqContainer.setVisibility(items == null || items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The lists come through setDepartments and setItems, not setVariable, which refuses every
        // id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static LayoutChatHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_chat_help, root, attachToRoot, null);
    }

    public List<Department> getDepartments() {
        return departments;
    }

    public void setDepartments(List<Department> departments) {
        // The list is kept as given and not observed, so a change made to it in place shows only
        // after a later rebind; set it again to refresh.
        this.departments = departments;
        invalidateAll();
    }

    public List<Article2> getItems() {
        return items;
    }

    public void setItems(List<Article2> items) {
        this.items = items;
        invalidateAll();
    }
}
