package app.ekyc2

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that lists the items passed under "items" in its arguments below a title. A
 * subclass names the title and builds the adapter; its rows send the pick to the target fragment.
 */
abstract class BaseDeliveryBottomSheet<T : Parcelable> : BottomSheetDialogFragment() {

    @get:StringRes
    abstract val titleRes: Int

    abstract fun createAdapter(list: List<T>): RecyclerView.Adapter<*>?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val title = TextView(context).apply {
            setText(titleRes)
            textSize = 18f
            setPadding(padding, padding, padding, padding)
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = createAdapter(arguments?.getParcelableArrayList<T>("items").orEmpty())
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(list)
        }
    }
}
