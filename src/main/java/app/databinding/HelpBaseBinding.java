/*
 * Holds typed references to the help list layout's six views and offers a factory that inflates
 * activity_faq_list through DataBindingUtil, returning this binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.tw.R;

/**
 * Views of the help list layout (activity_faq_list): the list, its loading bar, the support-email
 * card, the network error view and the toolbar. HelpBinding fills them.
 */
public abstract class HelpBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final ProgressBar loadingView;
    /**
     * The support-email card, the error view and the toolbar are plain Views, so the caller needs
     * a lookup or a cast to reach their children.
     */
    public final View nclSupportEmailQuestions;
    public final View networkErrorLayout;
    public final View toolbar;

    protected HelpBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout, RecyclerView recyclerView, ProgressBar loadingView,
            View nclSupportEmailQuestions, View networkErrorLayout, View toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.nclSupportEmailQuestions = nclSupportEmailQuestions;
        this.networkErrorLayout = networkErrorLayout;
        this.toolbar = toolbar;
    }

    /**
     * DataBindingUtil.inflate returns the layout's generated binding, assigned here as
     * HelpBaseBinding. When attachToRoot is false, root only supplies layout params and the caller
     * adds the view later.
     */
    public static HelpBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_faq_list, root, attachToRoot);
    }
}
