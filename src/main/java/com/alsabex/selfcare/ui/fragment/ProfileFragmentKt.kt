package com.alsabex.selfcare.ui.fragment

import android.os.SystemClock
import android.view.View
import cards.CardViewHolder
import com.alsabex.selfcare.ui.fragment.BaseFragment as CoreFragment
import mapper.AccountRepository
import org.koin.android.ext.android.inject
import app.profile2.ProfileEditCallbacks

/**
 * Both dependencies are resolved from Koin on first access, not at construction.
 */
abstract class ProfileFragmentKt: CoreFragment() {
    @JvmField protected val profileDependency: Lazy<ProfileEditCallbacks> = inject()
    @JvmField protected val accountDependency: Lazy<AccountRepository> = inject()

    /** The screen's base layout (fragment_base_layout with the card list). */
    lateinit var baseLayout: CardViewHolder

    /** Set once the first profile load succeeded; later refreshes keep the content shown. */
    @JvmField var dataReceived = false

    /** Started with each refresh, so a fast answer is still shown after a short spinner. */
    @JvmField val refreshTimer = RefreshTimer(500L)

    /** Clears what the last load left over (its error view) before a new load. */
    fun resetViews() {
        baseLayout.errorView.visibility = View.GONE
    }

    /** Measures from [start]; [getRemainingDelay] is what is left of [minimumMillis], never below 0. */
    class RefreshTimer(private val minimumMillis: Long) {
        private var startedAt = 0L

        fun start() {
            startedAt = SystemClock.elapsedRealtime()
        }

        fun getRemainingDelay(): Long = maxOf(0L, minimumMillis - (SystemClock.elapsedRealtime() - startedAt))
    }
}
