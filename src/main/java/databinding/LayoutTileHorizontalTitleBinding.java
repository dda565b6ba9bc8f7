/*
 * Binds a TitleSubtitleComponent, set as variable 1, to the title and body text views of
 * layout_tile_horizontal_title. setVariable stores the component and calls invalidateAll, which
 * marks the binding dirty and asks for a rebind; executeBindings then clears the flag and copies
 * the tile's title and body into the two views.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.alsabex.selfcare.tw.R;
import components.TitleSubtitleComponent;

/**
 * Binding DataBinderMapperImpl builds for layout_tile_horizontal_title: shows the bound tile's (variable 1) title
 * and body side by side.
 */
public class LayoutTileHorizontalTitleBinding extends ViewDataBinding {
    private TitleSubtitleComponent tile;
    /**
     * Starts true, so hasPendingBindings reports work before the first executeBindings runs.
     */
    private boolean dirty = true;

    public LayoutTileHorizontalTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutTileHorizontalTitleBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null component or a null tile leaves both views with null text instead of throwing.
        TitleSubtitleComponent.Tile t = tile == null ? null : tile.tile();
        ((TextView) getRoot().findViewById(R.id.title_text)).setText(t == null ? null : t.title());
        ((TextView) getRoot().findViewById(R.id.body_text)).setText(t == null ? null : t.body());
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused with false and leaves the stored component unchanged.
        if (variableId != 1) return false;
        tile = (TitleSubtitleComponent) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
