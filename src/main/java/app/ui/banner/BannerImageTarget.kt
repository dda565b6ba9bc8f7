package app.ui.banner

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.CustomViewTarget

class BannerImageTarget(view: View) : CustomViewTarget<View, Drawable>(view) {
  /**
   * The placeholder is set as the view's background, so it fills the view bounds.
   */
  override fun onResourceCleared(placeholder: Drawable?) {
    view.background = placeholder
  }

  /**
   * A failed load shows the error drawable as the background, like the placeholder.
   */
  override fun onLoadFailed(errorDrawable: Drawable?) {
    view.background = errorDrawable
  }

  /**
   * The loaded drawable also replaces the background instead of going into an image view.
   */
  override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
    view.background = resource
  }
}
