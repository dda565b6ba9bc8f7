/*
 * Handles row clicks for two lists chosen by caseIndex. Case 0 forwards a help contact-us row to
 * HelpSectionAdapter's click callback with its binding adapter position. Any other value invokes a
 * two-argument callback with the insurance coverage report and the holder's adapter position.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.model.HelpSectionItems;

import app.insurance.model.InsuranceCoverageReport;

import app.insurance.adapter.InsuranceCardAdapter;

public final class SectionClickListener implements View.OnClickListener {
    /**
     * 0 selects the help branch; every other value selects the insurance branch.
     */
    public final int caseIndex;
    public final Object item;
    public final Object holder;
    /**
     * Holds an adapter in case 0 but a Function2 callback otherwise, so callers must pass the pair
     * that matches caseIndex.
     */
    public final Object owner;


    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:

                HelpSectionAdapter adapter = (HelpSectionAdapter) owner;
                HelpSectionItems item = (HelpSectionItems) this.item;
                HelpSectionAdapter.ContactUsViewHolder holder1 = (HelpSectionAdapter
                        .ContactUsViewHolder) holder;
                adapter.getClickCallback().apply(item, holder1.getBindingAdapterPosition());
                return;
            default:

                kotlin.jvm.functions.Function2 callback = (kotlin.jvm.functions.Function2) owner;
                InsuranceCoverageReport insuranceCoverage = (InsuranceCoverageReport) this.item;
                InsuranceCardAdapter.ViewHolder coverageHolder = (InsuranceCardAdapter.ViewHolder) holder;
                // Position is read at click time, so it tracks moves made after the row was bound.
                callback.invoke(insuranceCoverage, coverageHolder.getAdapterPosition());
        }
    }

    public SectionClickListener(Object owner, Object item, RecyclerView.ViewHolder viewHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.item = item;
        this.holder = viewHolder;
    }
}
