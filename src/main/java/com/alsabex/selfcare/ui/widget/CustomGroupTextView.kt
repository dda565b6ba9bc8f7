/*
 * A horizontal LinearLayout of two TextViews created in code, with the "pre" text first and the
 * main text after it. Each setter changes only one of the two children. The colour setters take
 * colour resource ids and resolve them through ContextCompat against this view's context. The bold
 * setters replace the typeface with the default family in bold or normal style.
 */
package com.alsabex.selfcare.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** One line of two texts, a lead ("pre") text and the main text, each with its own colour and weight. */
class CustomGroupTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val preView = TextView(context)
    private val textView = TextView(context)

    /**
     * The order of the addView calls places the pre text ahead of the main text.
     */
    init {
        orientation = HORIZONTAL
        addView(preView)
        addView(textView)
    }

    fun setPreText(text: CharSequence?) { preView.text = text }

    fun setText(text: CharSequence?) { textView.text = text }

    /**
     * The argument is a resource id, not a colour value. An id that does not exist makes the
     * lookup throw.
     */
    fun setPreTextColorRes(@ColorRes colorRes: Int) = preView.setTextColor(ContextCompat.getColor(context, colorRes))

    fun setTextColor(@ColorRes colorRes: Int) = textView.setTextColor(ContextCompat.getColor(context, colorRes))

    /**
     * A null typeface with a style selects the default family, so any custom font set earlier on
     * this text is dropped.
     */
    fun setPreTextBold(bold: Boolean) = preView.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)

    fun setTextBold(bold: Boolean) = textView.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
}
