package com.alsabex.selfcare.ui.custom

import android.content.Context
import android.util.AttributeSet

/**
 * Lays its children (the selected contact chips) out in rows, wrapping to a new row when one is
 * full; the row layout is Material's FlowLayout.
 */
class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.google.android.material.internal.FlowLayout(context, attrs)
