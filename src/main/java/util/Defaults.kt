package util

import androidx.recyclerview.widget.RecyclerView

/** Fallback values for missing fields of API models. */
object Defaults {
    /** The id of an item the API sent without one: the list adapters' "no id". */
    @JvmStatic
    fun defaultId(): Long = RecyclerView.NO_ID
}
