/*
 * Card layout that inflates its own content into itself, sets a fixed background and exposes
 * setters for a rating text and the site it comes from.
 */
package com.alsabex.selfcare.discover.movies

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.alsabex.selfcare.tw.R

class SiteRatingCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.site_rating_card_layout, this)
        setBackgroundResource(R.drawable.site_rating_card_background)
    }

    /**
     * Each setter looks up its TextView in the inflated layout on every call. Calls are valid only
     * after init has inflated that layout.
     */
    fun setRatingDescription(rating: String) {
        findViewById<TextView>(R.id.ratingTV).text = rating
    }

    fun setRatingSite(site: String) {
        findViewById<TextView>(R.id.ratingFromTV).text = site
    }
}
