package com.alsabex.selfcare.v2.sphere.widget

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The PIN entry field; its text paint is exposed so the entry animation can scale and fade the digits.
 */
class PinEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    val mTextPaint: TextPaint
        get() = paint
}
