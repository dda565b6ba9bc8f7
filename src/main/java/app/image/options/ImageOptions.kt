package app.image.options

import com.bumptech.glide.request.RequestOptions
import com.alsabex.selfcare.tw.R

/** Glide options shared by image loads. */
object ImageOptions {

    /** Round crop with the profile placeholder while loading and on failure. */
    @JvmStatic
    fun defaultOptions(): RequestOptions = RequestOptions()
        .circleCrop()
        .placeholder(R.drawable.ic_profile_placeholder)
        .error(R.drawable.ic_profile_placeholder)
}
