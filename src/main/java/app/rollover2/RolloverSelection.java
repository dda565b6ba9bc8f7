package app.rollover2;

import androidx.lifecycle.MutableLiveData;

import com.alsabex.selfcare.unlimiteddata.rollover.model.pojo.UnlimitedDataRollOverResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-select state of a rollover list: its rows, how many are checked, the last checked row and
 * whether every row is checked. The LiveData fields are optional; a null one is skipped.
 */
public class RolloverSelection {
    public final List<UnlimitedDataRollOverResponse.RolloverData> items = new ArrayList<>();
    public int selectedCount;
    public MutableLiveData<UnlimitedDataRollOverResponse.RolloverData> selectedItem;
    public MutableLiveData<Boolean> allSelected;
}
