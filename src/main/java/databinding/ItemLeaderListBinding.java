/*
 * Maps the leader row's rank badge, rank text, avatar frame and name views, and binds one leader
 * to them. setVariable stores the leader and marks the binding dirty. The library then calls
 * executeBindings, which copies the leader under the lock, clears the dirty flag and writes the
 * name and rank text. hasPendingBindings reports the flag, so a pass runs only while a change is
 * waiting.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the ItemLeaderListBinding of item_leader_list from its inflated views and binds its item, a
 * {@link leaderboard.Leader}: the name and the rank.
 */
public class ItemLeaderListBinding extends app.databinding.ItemLeaderListBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.rank_badge, 1);
        viewIds.put(R.id.rank_text, 2);
        viewIds.put(R.id.avatar_frame, 3);
        viewIds.put(R.id.leader_name, 4);
    }

    public ItemLeaderListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ItemLeaderListBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (FrameLayout) views[1], (TextView) views[2], (FrameLayout) views[3], (TextView) views[4]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The row's leader, the layout's item variable (id 4), and whether its views still need it. */
    private leaderboard.Leader item;
    /**
     * Starts false, but the constructor's invalidateAll sets it, so the first pass always runs.
     */
    private boolean dirty;

    @Override
    protected void executeBindings() {
        leaderboard.Leader leader;
        synchronized (this) {
            leader = item;
            dirty = false;
        }
        // A null leader blanks both the name and the rank text.
        leaderName.setText(leader != null ? leader.getName() : null);
        // The rank is shown through String.valueOf, so a rank of 3 becomes "3". A null rank blanks
        // the text even when the leader is set.
        rankText.setText(leader != null && leader.getRank() != null ? String.valueOf(leader.getRank()) : null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than the item's returns false and keeps the current leader. A value for id
        // 4 that is not a Leader throws ClassCastException at the cast.
        if (variableId != 4) {
            return false;
        }
        synchronized (this) {
            item = (leaderboard.Leader) variable;
        }
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
