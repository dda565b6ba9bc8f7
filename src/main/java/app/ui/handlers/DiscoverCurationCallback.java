package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventDiscoverFragment;

import app.map.FragmentFactory;

/**
 * Tap on an event row of the discover list: opens the event's article screen (10009). The row
 * carries the event id as its tag.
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

    /** Opens the article of the event whose id the tapped row carries; nothing without a factory. */
    static void openEvent(FragmentFactory fragmentFactory, View row) {
        if (fragmentFactory == null || row.getTag() == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("feed_article_id", row.getTag().toString());
        fragmentFactory.createFragment(10009, true, args);
    }
}
