/*
 * Data-binding base for the transactions layout. inflate passes the layout id to DataBindingUtil,
 * which builds the concrete binding generated for that layout and returns it typed as this
 * abstract class. That concrete class hands the bound views to the protected constructor, which
 * stores them after ViewDataBinding has set up the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.tw.R;

/**
 * Views of the card transactions layout (fragment_sphere_transactions): the list and the empty
 * state with its tag image, title and description. TransactionsBinding2 fills them.
 */
public abstract class TransactionsBinding extends ViewDataBinding {
    public final ImageView ivTag;
    public final ConstraintLayout emptyView;
    public final RecyclerView recyclerView;
    public final TextView tvDesc;
    public final TextView tvTitle;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; it is the number of observable fields the
     * concrete binding tracks.
     */
    protected TransactionsBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivTag, ConstraintLayout emptyView, RecyclerView recyclerView, TextView tvDesc,
            TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivTag = ivTag;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    /**
     * As with LayoutInflater.inflate, a true attachToRoot adds the inflated views to root; with
     * false, root only supplies layout parameters.
     */
    public static TransactionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sphere_transactions, root, attachToRoot);
    }
}
