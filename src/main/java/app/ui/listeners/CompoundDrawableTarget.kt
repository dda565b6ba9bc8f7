/*
 * Glide target that puts a loaded drawable at the end of a gauge view's description text.
 */
package app.ui.listeners

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.alsabex.commonui.views.BaseCardGaugeView

class CompoundDrawableTarget(val view: BaseCardGaugeView) : CustomTarget<Drawable>() {

  override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
    // Null on the other three sides clears any start, top or bottom drawable, and intrinsic bounds
    // keep the drawable's own size.
    view.descriptionView.setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null)
  }

  override fun onLoadCleared(placeholder: Drawable?) {
    // The placeholder, possibly null, replaces the loaded image, so the view stops holding the
    // cleared drawable.
    view.descriptionView.setCompoundDrawablesWithIntrinsicBounds(null, null, placeholder, null)
  }
}
