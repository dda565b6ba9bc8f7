package toggle

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.insurance.data.CredentialsPreferences
import app.listeners3.ButtonClickListener
import app.movies.MovieShowtimesState.ShowDay.CinemaShow
import app.observer.ValidationCallback
import org.koin.java.KoinJavaComponent

/**
 * Toggle chips of cinemas: a tap asks [validationCallback] whether the cinema may change state and
 * then flips it (guests can only deselect); the click logic lives in ButtonClickListener kind 1.
 */
class ToggleAdapter(
    @JvmField val items: List<CinemaShow>,
    @JvmField val validationCallback: ValidationCallback?
) : RecyclerView.Adapter<ToggleAdapter.ItemViewHolder>() {

    @JvmField val credentialsLazy: Lazy<CredentialsPreferences> =
        KoinJavaComponent.inject(CredentialsPreferences::class.java)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(CheckedTextView(parent.context))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.view.text = items[position].title
        holder.view.isChecked = items[position].selected
        holder.view.setOnClickListener(ButtonClickListener(this, holder, 1))
    }

    class ItemViewHolder(@JvmField val view: CheckedTextView) : RecyclerView.ViewHolder(view) {
        companion object {
            /** Class-init marker read by the Java click listener. */
            const val DEFAULT_VALUE = 0
        }
    }
}
