/*
 * Tracks how many rollover rows are checked on the shared RolloverSelection. Checking a row posts
 * that row's item as selectedItem, and each change publishes whether every item is now checked.
 */
package app.rollover2;

import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

public final class RolloverCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final RolloverSelection adapter;
    public final int position;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // The count relies on each check or uncheck event arriving once per real change.
            adapter.selectedCount++;
            MutableLiveData selectedItem = adapter.selectedItem;
            if (selectedItem != null) {
                selectedItem.postValue(adapter.items.get(position));
            }
        } else {
            adapter.selectedCount--;
        }
        MutableLiveData<Boolean> allSelected = adapter.allSelected;
        if (allSelected != null) {
            // Example: with 3 items, a third check gives true and unchecking one gives 2, so
            // false; setValue delivers at once on the main thread, while postValue above is
            // delivered later.
            allSelected.setValue(adapter.selectedCount == adapter.items.size());
        }
    }

    public RolloverCheckChangeListener(RolloverSelection adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
