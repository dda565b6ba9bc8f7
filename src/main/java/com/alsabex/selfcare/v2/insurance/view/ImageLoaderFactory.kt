package com.alsabex.selfcare.v2.insurance.view

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Image requests of the insurance screens: which view shows which image, loaded with Glide. */
object ImageLoaderFactory {

    fun create(context: Context?): Request = Request(context)

    class Request(private val context: Context?) {
        private var view: ImageView? = null
        private var url: String? = null

        fun show(view: ImageView): Request = apply { this.view = view }

        fun load(url: String?): Request = apply { this.url = url }

        /** Loads the image into the view; does nothing without a context or a view. */
        fun into() {
            val target = view ?: return
            Glide.with(context ?: return).load(url).into(target)
        }
    }
}
