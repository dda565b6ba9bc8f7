package app.ui.click;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Base of dialogs that show a title bar above a content layout. The subclass names the layout
 * and sets up its views in onViewReady.
 */
public abstract class BaseDialog extends DialogFragment {

    private TextView toolbarTitle;

    public abstract int getLayoutRes();

    /** Runs once the title bar and the content layout are in place. */
    public abstract void onViewReady(View view);

    public TextView getToolbarTitle() {
        return toolbarTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        toolbarTitle = new TextView(inflater.getContext());
        root.addView(toolbarTitle);
        root.addView(inflater.inflate(getLayoutRes(), root, false));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady(view);
    }

    /** Collects what a dialog shows before it is built. */
    public static class BaseBuilder {
        public String title;
    }
}
