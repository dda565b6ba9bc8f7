package navigation

import android.os.Bundle

/** Opens a screen of the host by its screen id (the host activity implements it through FragmentFactory). */
interface FragmentNavigator {
    fun navigate(id: Int, addToBackStack: Boolean)

    fun navigateWithArgs(id: Int, addToBackStack: Boolean, args: Bundle?)
}
