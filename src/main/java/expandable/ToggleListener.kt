package expandable

/** Told when an expandable section opens or closes, and whether the change is animated. */
interface ToggleListener {
    fun onToggle(expanded: Boolean, animated: Boolean)
}
