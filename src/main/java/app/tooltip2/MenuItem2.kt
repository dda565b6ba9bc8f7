package app.tooltip2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alsabex.selfcare.ui.adapter.menu.MenuEnum

/**
 * Equality and hashing use only the concrete class and id, so two items of one class with the same
 * id count as duplicates.
 */
abstract class MenuItem2(@JvmField val id: Int) {
    interface MenuListener {

        fun onItemClick(
            itemId: Int,
            key: String,
            view: View,
            args: Bundle
        )

        fun onItemToggle(
            itemId: Int,
            key: String,
            isChecked: Boolean,
            view: View
        ): Boolean
    }

    interface ToggleState {
        /**
         * @return True if option is turned on, false otherwise
         */
        fun isChecked(): Boolean

        /**
         * @return True while the toggle can't be changed
         */
        fun isLocked(): Boolean

        /**
         * Sets toggle to on/off position
         *
         * @param value true to turn on toggle
         */
        fun setChecked(value: Boolean)
    }

    @JvmField var listener: MenuListener? = null
    open fun isEnabled() = true
    abstract fun getType(): MenuEnum

    abstract fun bindView(
        currentView: View?,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): View

    /**
     * Items of different subclasses never compare equal, even when their ids match.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other != null && javaClass == other.javaClass -> {
                val item = other as MenuItem2
                id == item.id
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /** Asked before a switch row's toggle is kept; false refuses it and the switch flips back. */
    fun interface ToggleListener {
        fun onToggle(itemId: Int, key: String?, isChecked: Boolean, view: View?): Boolean
    }

    /** Told the switch row's new checked state once a toggle is accepted. */
    fun interface CheckedCallback {
        fun onCheckedChanged(checked: Boolean)
    }
}
