package app.ui.handlers;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventDiscoverFragment;

import app.map.FragmentFactory;

/**
 * Tap on an event row of the discover list: opens the event's article screen (10009). The row
 * shows the event id.
 */
public final class DiscoverCurationCallback implements View.OnClickListener {
    private final NCLEventDiscoverFragment fragment;

    public DiscoverCurationCallback(NCLEventDiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        openEvent(fragment.fragmentFactory, view);
    }

    /** Opens the article of the event whose id the tapped row shows; nothing without a factory. */
    static void openEvent(FragmentFactory fragmentFactory, View row) {
        if (fragmentFactory == null || !(row instanceof TextView)) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("feed_article_id", ((TextView) row).getText().toString());
        fragmentFactory.createFragment(10009, true, args);
    }
}
