/*
 * Builds the add-on list for an AddonsFragment once its data is ready. While the fragment's
 * activity exists and is not finishing, it creates a fresh AddonsAdapter over the items and
 * installs it on the view holder's list, then sets the empty state from the items.
 */
package app.callbacks5;

import android.app.Activity;

import com.alsabex.selfcare.ui.fragment.AddonsFragment;

import java.util.List;

import app.dashboard5.FileShareUtils;

public class AddonListRunnable implements Runnable {
        public final AddonsFragment fragment;
        public final List items;

        public AddonListRunnable(AddonsFragment fragment, List items) {
            this.fragment = fragment;
            this.items = items;
        }

        @Override
        public void run() {
            AddonsFragment fragment = this.fragment;
            List items = this.items;
            Activity activity = fragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
                AddonsFragment.AddonsAdapter adapter = fragment.new AddonsAdapter(activity, items);
                fragment.adapter = adapter;
                fragment.viewHolder.list.setAdapter(adapter);
            }
            // This runs even when the activity is gone, so the empty view still follows whether
            // the items are empty.
            fragment.viewHolder.showEmpty(FileShareUtils.isEmpty(items));
        }
    }
