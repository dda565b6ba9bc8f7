/*
 * Finds the leaderboard screen's eleven id-mapped views and its root in the inflated
 * fragment_leaderboard layout and passes them, cast to their widget types, to the
 * LeaderboardBinding superclass. The public constructor walks the view tree once through
 * mapBindings and hands the filled array to the private constructor, which casts each slot, tags
 * the root and schedules a first rebind. No variables or expressions are bound, so mDirtyFlags
 * only records whether a rebind is pending between invalidateAll and executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import app.databinding.LeaderboardBinding;
import com.alsabex.selfcare.tw.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Builds fragment_leaderboard for DataBinderMapperImpl and maps its views by id onto
 * LeaderboardBinding.
 */
public class FragmentLeaderboardBinding extends LeaderboardBinding {
    /**
     * Gives each layout view id its index in the array that mapBindings fills; index 0 is kept for
     * the root, so the mapped ids start at 1.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Nonzero while a rebind is pending: invalidateAll sets it to 1 and executeBindings sets it
     * back to 0.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.back_button, 1);
        sparseIntArray.put(R.id.banner_image, 2);
        sparseIntArray.put(R.id.avatar_image, 3);
        sparseIntArray.put(R.id.tvTitle, 4);
        sparseIntArray.put(R.id.tvBalance, 5);
        sparseIntArray.put(R.id.tvTermTitle, 6);
        sparseIntArray.put(R.id.tab_layout, 7);
        sparseIntArray.put(R.id.tab_indicator, 8);
        sparseIntArray.put(R.id.view_pager, 9);
        sparseIntArray.put(R.id.tab_container, 10);
        sparseIntArray.put(R.id.scroll_container, 11);
    }

    public FragmentLeaderboardBinding(DataBindingComponent bindingComponent, View view) {
        // The array needs 12 slots, 11 mapped ids plus the root at index 0. Mapping is done here
        // because Java requires the super call to come first, so the private constructor must
        // receive the finished array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, null, viewIdMap));
    }

    private FragmentLeaderboardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast assumes the view with that id has that type, or a ClassCastException is
        // thrown; an id the layout lacks leaves its slot null. Arguments follow the slot order of
        // the puts above, for example slot 8, tab_indicator, is passed as a plain View.
        super(bindingComponent, view, 0, (View) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TabLayout) bindings[7], (View) bindings[8],
                (ViewPager) bindings[9], (View) bindings[10], (NestedScrollView) bindings[11]);
        // invalidateAll below overwrites this with 1.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores the binding on the root under the dataBinding id so the library can look it up
        // again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Nothing is bound by expression, so a rebind only clears the flags.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs after the lock is released; it schedules executeBindings and does not run it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Returns false because no observable field is registered, so no field change ever asks for a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
