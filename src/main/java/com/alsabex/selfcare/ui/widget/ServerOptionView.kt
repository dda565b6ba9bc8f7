package com.alsabex.selfcare.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.util.function.Consumer

/**
 * The debug-build server picker placed on the intro and login screens. The chosen server is kept
 * as a [ServerType] ordinal under "selected_server" in the "system" preferences.
 */
class ServerOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class ServerType { PRODUCTION, STAGING, PREPROD }

    companion object {
        /** Told the server type whenever another one is picked. */
        @JvmField
        val serverTypeListeners: MutableList<Consumer<ServerType>> = mutableListOf()
    }
}
