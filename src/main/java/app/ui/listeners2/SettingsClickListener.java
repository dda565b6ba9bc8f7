/*
 * Handles clicks for two cases chosen by caseIndex. Case 0 forwards a help support row's item and
 * binding position to HelpSectionAdapter's click callback. Any other value tells SettingsViewModel
 * that the plan inside PlanData was selected, along with the plan source reported by a
 * SettingsAdapter.
 */
package app.ui.listeners2;

import android.view.View;

import com.alsabex.selfcare.model.HelpSectionItems;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;

import adapters.SettingsAdapter;

import app.settings.model.PlanData;

public final class SettingsClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object owner;
    public final Object item;
    /**
     * In the default branch this field holds the SettingsAdapter, not a view holder, which is why
     * it is typed as Object.
     */
    public final Object holder;


    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:

                HelpSectionAdapter adapter = (HelpSectionAdapter) owner;
                HelpSectionItems item = (HelpSectionItems) this.item;
                HelpSectionAdapter.SupportViewHolder supportViewHolder = (HelpSectionAdapter.SupportViewHolder) holder;
                adapter.getClickCallback().apply(item, supportViewHolder.getBindingAdapterPosition());
                return;
            default:

                SettingsViewModel viewModel = (SettingsViewModel) owner;
                PlanData data = (PlanData) this.item;
                SettingsAdapter adapter1 = (SettingsAdapter) holder;
                // The plan source is read from the adapter at click time, not captured when the
                // listener was created.
                viewModel.onPlanSelected(data.plan, adapter1.getPlanSource());
        }
    }

    public SettingsClickListener(Object owner, Object item, Object holder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }
}
