package profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alsabex.selfcare.data.model.BaseDataModel

/**
 * A row of the profile, settings and support lists: it names its layout, builds (or reuses) its
 * view, and is handed new data when the list's model changes.
 */
abstract class BaseProfileItem {
    abstract fun getLayoutId(): Int

    abstract fun getView(convertView: View?, inflater: LayoutInflater, parent: ViewGroup?): View

    abstract fun onDataChanged(model: BaseDataModel?)
}
