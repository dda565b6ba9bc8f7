/*
 * Click handler for one option row: it stores the row's adapter position as the group's selected
 * position and passes the option's key and value to the holder's onOptionSelected callback, with
 * null replaced by empty strings. It then redraws every row.
 */
package app.option.click;

import android.view.View;

import options.Option;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class OptionClickListener implements View.OnClickListener {
    public final OptionsAdapter group;
    public final OptionsAdapter.OptionViewHolder holder;
    public final Option option;

    public OptionClickListener(OptionsAdapter optionsAdapter, OptionsAdapter.OptionViewHolder optionViewHolder, Option option) {
        this.group = optionsAdapter;
        this.holder = optionViewHolder;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        OptionsAdapter group = this.group;
        OptionsAdapter.OptionViewHolder holder = this.holder;
        Option option = this.option;
        group.selectedPosition = holder.getAdapterPosition();
        Function2<String, String, Unit> listener = holder.onOptionSelected;
        String key = option.getKey();
        String safeKey = key == null ? "" : key;
        String value = option.getValue();
        listener.invoke(safeKey, value != null ? value : "");
        // A full refresh rebinds all rows, so the previously selected row redraws as well as the
        // new one.
        group.notifyDataSetChanged();
    }
}
