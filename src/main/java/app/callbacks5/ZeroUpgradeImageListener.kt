/*
 * Glide listener that reveals the fragment's content whether the image loads or fails. Both
 * callbacks return false, so Glide goes on with its normal handling.
 */
package app.callbacks5

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alsabex.selfcare.ui.fragment.CirclesZeroUpgradeFragment

/**
 * Called by Glide to handle completed network image request.
 *
 * @param fragment CirclesZeroUpgradeFragment
 */
class ZeroUpgradeImageListener(val fragment: CirclesZeroUpgradeFragment) :
    RequestListener<Drawable?> {
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        fragment.showContent()
        // Returning false lets Glide still put the drawable on the target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>?,
        isFirstResource: Boolean
    ): Boolean {
        // In all cases, still show content
        fragment.showContent()

        // Returning false lets Glide go on with its own failure handling for the target.
        return false
    }
}
