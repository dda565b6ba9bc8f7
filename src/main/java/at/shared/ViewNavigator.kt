package at.shared

import android.view.View
import androidx.navigation.Navigation

/** Navigation step of a tapped view: goes to [destinationId] in the navigation graph that holds [view]. */
object ViewNavigator {
    @JvmStatic
    fun send(view: View, destinationId: Int) = Navigation.findNavController(view).navigate(destinationId)
}
