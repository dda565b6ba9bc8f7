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
}
