package com.alsabex.instrumentation.clevertap

import androidx.annotation.StringRes
import com.alsabex.selfcare.tw.R

/**
 * Enum class representing CleverTap events
 */
enum class Event (@param:StringRes private val resValue: Int){

    /**
     * Recorded when the item becomes active and can be interacted with.
     * Liken to onResume/onPause in android.
     */
    Activate(R.string.ct_evt_activate),

    /**
     * Recorded when any sub-items of parents (such as a preference item) in the view hierarchy
     * are made visible.
     */
    DisplayItem(R.string.ct_evt_display_item),

    /**
     * Recorded when a screen becomes visible.
     */
    DisplayScreen(R.string.ct_evt_display_screen),

    /**
     * Recorded when a tap occurs on an item.
     */
    Tap(R.string.ct_evt_tap),

    /**
     * Recorded when a scroll occurs on an item.
     */
    Scroll(R.string.ct_evt_scroll),

    /**
     * Recorded when text is entered into a text field.
     */
    TextEnter(R.string.ct_evt_text_enter);


    /**
     * Returns the string resource ID, not the text. Unlike Item and Keys, the caller resolves it
     * with a Context to get the event name.
     */
    fun getResValue() = resValue
}
