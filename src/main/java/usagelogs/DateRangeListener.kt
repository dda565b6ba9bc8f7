package usagelogs

import androidx.core.util.Pair
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/** Hands the range picked in the usage logs date picker to the screen's view model. */
class DateRangeListener(private val fragment: UsageLogsFragment) : MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
    override fun onPositiveButtonClick(selection: Pair<Long, Long>?) {
        val start = selection?.first ?: return
        fragment.viewModel.onRangeSelected(start, selection.second ?: start)
    }
}
