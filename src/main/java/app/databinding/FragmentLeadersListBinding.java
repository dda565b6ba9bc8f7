/*
 * Holds one leaderboard page's list, its no-leaders text and a footer text as final fields for the
 * code that fills them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of one leaderboard page (fragment_leaders_list). FragmentLeadersListBinding fills them.
 */
public abstract class FragmentLeadersListBinding extends ViewDataBinding {
    public final RecyclerView leadersList;
    public final TextView noLeadersText;
    public final TextView footerText;

    /**
     * Arguments arrive in the same order as the fields: the list, the no-leaders text, then the
     * footer.
     */
    protected FragmentLeadersListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView leadersList, TextView noLeadersText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.leadersList = leadersList;
        this.noLeadersText = noLeadersText;
        this.footerText = footerText;
    }
}
