package bonus;

import com.alsabex.selfcare.data.model.BonusScreenDataModel;
import com.alsabex.selfcare.ui.fragment.BonusFragment;

/** Shows loaded bonus data on the bonus screen a moment after it arrives (kind 1). */
public final class DelayedBonusAction implements Runnable {
    public final BonusFragment fragment;
    public final BonusScreenDataModel data;
    public final int kind;

    public DelayedBonusAction(BonusFragment fragment, BonusScreenDataModel data, int kind) {
        this.fragment = fragment;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The view may be gone by the time this runs.
        if (fragment.getView() == null) {
            return;
        }
        BonusFragment.setRefreshing(fragment, false);
        if (fragment.cardContainer != null) {
            fragment.cardContainer.updateData(data);
        }
    }
}
