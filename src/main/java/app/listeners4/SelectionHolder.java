package app.listeners4;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-select state of a checkbox list: its rows, how many are checked, and whether every row is
 * checked. The select-all LiveData is optional; a null one is skipped.
 */
public class SelectionHolder {
    public final List<Object> items = new ArrayList<>();
    public int selectedCount;
    public MutableLiveData<Boolean> selectAllLiveData;

    /** The selection as a whole; clearing it unchecks every row. */
    public final State state = new State();

    /** Clears the selection of the owning holder. */
    public final class State {
        /** Unchecks every row; the argument is unused. */
        public void clear(Object unused) {
            selectedCount = 0;
            if (selectAllLiveData != null) {
                selectAllLiveData.setValue(false);
            }
        }
    }
}
