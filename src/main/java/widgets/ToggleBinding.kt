package widgets

/**
 * App-wide retry switch for roaming status updates: while [toggleCheckBox] is checked, an update
 * is tried again when it fails.
 */
class ToggleBinding {

    val toggleCheckBox = Toggle()

    /** A checked state. */
    class Toggle(var isChecked: Boolean = false)
}
