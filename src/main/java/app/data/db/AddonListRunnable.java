/*
 * Runs a deferred step for an add-on list screen, chosen by kind. Kind 0 does nothing. Any other
 * kind casts target to the fragment and the two values to strings, posts the data controller's
 * completion action, and then schedules a help-article task with those strings.
 */
package app.data.db;

import com.alsabex.selfcare.ui.fragment.SubPlusAddonListFragment;

import app.callbacks5.HelpArticleRunnable;

public final class AddonListRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object addonId;
    public final Object addonName;

    public AddonListRunnable(Object target, Object addonId, Object addonName, int kind) {
        this.kind = kind;
        this.target = target;
        this.addonId = addonId;
        this.addonName = addonName;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                return;
            }
            default: {
                SubPlusAddonListFragment fragment = (SubPlusAddonListFragment) target;
                String firstArg = (String) addonId;
                String secondArg = (String) addonName;
                SubPlusAddonListFragment.DataController controller = fragment.dataController;
                if (controller != null) {
                    Runnable runnable = controller.getCompletionAction();
                    // The action is posted to the root view's queue rather than run inline. It
                    // therefore runs after the current message and ahead of the help-article task,
                    // which waits 400 ms.
                    fragment.holder.root.post(runnable);
                }
                try {
                    fragment.holder.root.postDelayed(
                            new HelpArticleRunnable(fragment, firstArg, secondArg, 0), 400L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
