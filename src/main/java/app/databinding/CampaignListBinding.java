/*
 * Binds a campaign screen's toolbar, campaign list, footer card and share button to
 * CampaignEventsBinding. The public constructor gathers the views into a slot array by id. The
 * private one casts the slots, clears the root's tag, tags the root with this binding and calls
 * invalidateAll. dirtyFlags is the only binding state and is written under the instance lock:
 * nonzero means a rebind is pending, and executeBindings sets it back to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.tw.R;

public class CampaignListBinding extends CampaignEventsBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 belongs to the
     * root, so ids start at 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.recycler_view_campaign, 2);
        viewIds.put(R.id.footer, 3);
        viewIds.put(R.id.shareOnIg, 4);
    }

    public long dirtyFlags;

    public CampaignListBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root at 0 plus the four ids at 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
    }

    private CampaignListBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] objs
    ) {
        super(bindingComponent,
                view,
                0,
                (CardView) objs[3],
                (RecyclerView) objs[2],
                (Button) objs[4],
                (View) objs[1]
        );
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout;
        relativeLayout = (RelativeLayout) objs[0];
        relativeLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object object) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
