package com.alsabex.instrumentation.clevertap

import android.content.Context
import androidx.annotation.StringRes
import com.alsabex.selfcare.tw.R

/**
 * Enum class representing CleverTap property keys
 */
enum class Keys(@param:StringRes private val resValue: Int) {

    /**
     * Generic event name or page identifier.
     */
    Name(R.string.ct_pk_name_generic),

    /**
     * The most specific item name.
     */
    ItemName(R.string.ct_pk_name_item),

    /**
     * The type of item.
     */
    ItemType(R.string.ct_pk_name_type),

    /**
     * The name of the visible screen.
     */
    ScreenName(R.string.ct_pk_name_screen),

    /**
     * The name of a visible section or block of the screen
     */
    SectionName(R.string.ct_pk_section_name);

    /**
     * Resolves the key text through the given Context's resources; unlike Event, no raw resource
     * ID is exposed.
     */
    fun getLocalizedString(context: Context) = context.getString(resValue)


}
