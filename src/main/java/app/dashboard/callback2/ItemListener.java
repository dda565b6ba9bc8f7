/*
 * Declares single-click and multi-selection events for PlanInfo items, with an adapter that
 * ignores both so implementors override only what they need.
 */
package app.dashboard.callback2;

import app.model2.PlanInfo;

import java.util.List;

public interface ItemListener {
    void onItemClicked(PlanInfo item);

    void onItemsSelected(List<PlanInfo> items);

    class ItemListenerAdapter implements ItemListener {
        @Override
        public void onItemClicked(PlanInfo item) {}

        @Override
        public void onItemsSelected(List<PlanInfo> items) {}
    }
}
