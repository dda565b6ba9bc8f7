package handlers

import android.view.View
import androidx.lifecycle.Observer
import app.databinding.AppBarBinding

/**
 * Shows the screen's message page while its content is empty and hides it otherwise. [kind] is the
 * screen variant the base fragment passes; every variant behaves the same.
 */
class EmptyStateObserver(private val page: AppBarBinding, private val kind: Int) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        page.root.visibility = if (value) View.VISIBLE else View.GONE
    }
}
