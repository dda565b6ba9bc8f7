/*
 * Maps each event owner to a string resource, resolved through a Context into a key/value pair.
 */
package com.alsabex.instrumentation.clevertap

import android.content.Context
import androidx.annotation.StringRes
import com.alsabex.selfcare.tw.R

/**
 * Enum representing the possible event owners.
 */
enum class Owner (@param:StringRes private val resValue: Int){

    Growth(R.string.ct_o_growth),

    Ecosystem(R.string.ct_o_ecosystem),

    Referral(R.string.ct_o_referral),

    Marketing(R.string.ct_o_marketing),

    CX(R.string.ct_o_cx),

    Telco(R.string.ct_o_telco);

    /**
     * The key resource is shared by every entry, so only the value differs between owners.
     */
    fun getKeyValuePair(context: Context): Pair<String, String> = Pair(context.getString(R.string.ct_o_key), context.getString(resValue))
}
