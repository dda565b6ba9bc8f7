/*
 * Forwards a click on a port-in status row of HelpSectionAdapter to the adapter's click callback,
 * with the bound item and the holder's current binding adapter position.
 */
package app.ui.listeners2;

import android.view.View;

import com.alsabex.selfcare.model.HelpSectionItems;

public final class HelpItemClickListener implements View.OnClickListener {
    public final HelpSectionAdapter owner;
    public final HelpSectionItems item;
    public final HelpSectionAdapter.PortinStatusViewHolder holder;


    @Override
    public final void onClick(View view) {
        HelpSectionAdapter adapter = this.owner;
        HelpSectionItems item = this.item;
        HelpSectionAdapter.PortinStatusViewHolder holder1 = this.holder;
        // The position is read at click time, so it reflects moves since binding and can be
        // RecyclerView.NO_POSITION if the holder is no longer bound.
        adapter.getClickCallback().apply(item, holder1.getBindingAdapterPosition());
    }

    public HelpItemClickListener(HelpSectionAdapter helpSectionAdapter, HelpSectionItems item, HelpSectionAdapter.PortinStatusViewHolder portinStatusViewHolder) {
        this.owner = helpSectionAdapter;
        this.item = item;
        this.holder = portinStatusViewHolder;
    }
}
