package deeplink

import android.os.Bundle

/**
 * Where a deep link leads: the screen ids to open with [bundle] (one after another, [delayMillis]
 * apart, when [isOpenInSequence]) and the tag of the fragment that shows it.
 */
class DeeplinkItem(
    @JvmField val fragmentName: String,
    @JvmField val bundle: Bundle?,
    @JvmField val delayMillis: Long,
    @JvmField val isOpenInSequence: Boolean,
    vararg ids: Int
) {
    @JvmField
    val fragmentIds: IntArray = ids

    /** With more than one id the screens open in sequence: the last one is the link's target, [fragmentName]. */
    constructor(fragmentName: String, vararg ids: Int) : this(fragmentName, null, DEFAULT_DELAY, ids.size > 1, *ids)

    constructor(fragmentName: String, bundle: Bundle?, vararg ids: Int) :
        this(fragmentName, bundle, DEFAULT_DELAY, false, *ids)

    constructor(fragmentName: String, bundle: Bundle?, isOpenInSequence: Boolean, vararg ids: Int) :
        this(fragmentName, bundle, DEFAULT_DELAY, isOpenInSequence, *ids)

    constructor(fragmentName: String, isOpenInSequence: Boolean, vararg ids: Int) :
        this(fragmentName, null, DEFAULT_DELAY, isOpenInSequence, *ids)

    constructor(fragmentName: String, delayMillis: Long, isOpenInSequence: Boolean, vararg ids: Int) :
        this(fragmentName, null, delayMillis, isOpenInSequence, *ids)

    companion object {
        const val DEFAULT_DELAY = 300L
    }
}
