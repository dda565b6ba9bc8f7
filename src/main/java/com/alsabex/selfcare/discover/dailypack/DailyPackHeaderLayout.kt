/*
 * Inflates the daily pack header into this ConstraintLayout and sends clicks on both the back text
 * and the back icon to one replaceable close callback. setData fills the title and falls back to a
 * string resource when given null.
 */
package com.alsabex.selfcare.discover.dailypack

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alsabex.selfcare.tw.R

class DailyPackHeaderLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private val titleView: TextView
    /**
     * Both back views read this at click time, so a listener set after init still works; null
     * makes the clicks do nothing.
     */
    @JvmField var headerCloseListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_daily_pack_header, this)
        this.findViewById<TextView>(R.id.ncl_fragment_tv_back).setOnClickListener {
            headerCloseListener?.invoke()
        }
        this.findViewById<ImageView>(R.id.ncl_fragment_iv_back).setOnClickListener {
            headerCloseListener?.invoke()
        }
        titleView = findViewById(R.id.tv_daily_pack_title)
    }

    fun setData(title: String?) {
        titleView.text = title ?: context.getString(R.string.lbl_weekly_giveaway_title)
    }

    fun setHeaderCloseListener(listener: (() -> Unit)?) {
        headerCloseListener = listener
    }

    companion object {
        /** Class-init marker read by the Java click listener. */
        const val DEFAULT_POSITION = 0
    }
}
