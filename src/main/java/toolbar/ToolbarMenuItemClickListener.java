package toolbar;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.alsabex.selfcare.ui.fragment.BaseFragment;

/** Passes taps on a screen's toolbar menu items to the screen's onOptionsItemSelected. */
public final class ToolbarMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final BaseFragment.ToolbarHelper helper;

    public ToolbarMenuItemClickListener(BaseFragment.ToolbarHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return helper.fragment.onOptionsItemSelected(item);
    }
}
