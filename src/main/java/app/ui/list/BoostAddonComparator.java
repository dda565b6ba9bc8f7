package app.ui.list;

import com.alsabex.api.model.account.BoostAddonModel;

import java.util.Comparator;

/** Orders boost add-ons by data volume, smallest first. */
public class BoostAddonComparator implements Comparator<BoostAddonModel> {
    @Override
    public int compare(BoostAddonModel first, BoostAddonModel second) {
        return Double.compare(first.getVolume(), second.getVolume());
    }
}
