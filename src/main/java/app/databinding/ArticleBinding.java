/*
 * Binds an article screen layout that has no data variables. It locates the toolbar, scroll
 * container, web view, contact button and progress bar by id and hands them to the base class. The
 * dirty-flag cycle is minimal: construction and invalidateAll set bit 0x1 and request a rebind,
 * hasPendingBindings reports any nonzero flag, and executeBindings only clears the flags.
 */
package app.databinding;

import android.view.View;

import com.alsabex.selfcare.tw.R;

public class ArticleBinding extends ArticleBindingBase  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the ConstraintLayout root, so
     * the ids fill slots 1 to 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scroll_container, 2);
        sViewsWithIds.put(R.id.article_body_webview, 3);
        sViewsWithIds.put(R.id.contact_us_button, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    public ArticleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 6-slot array from the root in one pass, and the private constructor
        // then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ArticleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.view.View) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) can return it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Any variable id is accepted and reported as set, and nothing is stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run right after super returns, so this all-ones value is then replaced by
     * invalidateAll at the end of the constructor. That leaves 0x1 set until the first
     * executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
