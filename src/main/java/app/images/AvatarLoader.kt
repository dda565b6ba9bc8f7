package app.images

import android.widget.ImageView
import app.image.ImageLoader
import com.alsabex.selfcare.tw.R

/** Loads the user's profile picture into an avatar view. */
object AvatarLoader {
    fun load(view: ImageView, url: String) = ImageLoader.load(view, url, R.drawable.ic_profile_avatar_default1)
}
