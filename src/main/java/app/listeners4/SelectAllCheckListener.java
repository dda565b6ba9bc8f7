/*
 * Keeps a running count of checked boxes in a SelectionHolder and updates its select-all LiveData
 * after each toggle. Each check adds one and each uncheck subtracts one, with no bounds, so the
 * count stays right only if every toggle is reported once.
 */
package app.listeners4;

import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

public final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final SelectionHolder holder;

	public SelectAllCheckListener(SelectionHolder selectionHolder) {
		this.holder = selectionHolder;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		int count;
		int newCount;
		SelectionHolder selectionHolder = this.holder;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionHolder, "this$0");
		if (isChecked) {
			count = selectionHolder.selectedCount;
			newCount = count + 1;
		} else {
			count = selectionHolder.selectedCount;
			newCount = count - 1;
		}
		selectionHolder.selectedCount = newCount;
		MutableLiveData<Boolean> selectAllData = selectionHolder.selectAllLiveData;
		if (selectAllData != null) {
			count = selectionHolder.selectedCount;
			// True only when the count equals the item total. For example, with 3 items, the third
			// check makes it true and any later uncheck makes it false.
			selectAllData.setValue(count == selectionHolder.items.size());
		}
	}
}
