package com.alsabex.selfcare.v2.badges

import android.content.Context
import app.loyalty2.ActionViewModel
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.tw.R
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** The blocks a screen gives for each claim state of [ActionViewModel]: loading, the won action, the error. */
class StateHandler {
    private var loading: (() -> Unit)? = null
    private var success: ((Action) -> Unit)? = null
    private var error: ((Throwable?) -> Unit)? = null

    fun onLoading(block: () -> Unit) { loading = block }

    fun onSuccess(block: (Action) -> Unit) { success = block }

    fun onError(block: (Throwable?) -> Unit) { error = block }

    internal fun handle(state: ActionViewModel.UiState) {
        when (state) {
            is ActionViewModel.UiState.LoadingState -> loading?.invoke()
            // The won action is the claimed benefit's; a claim without one shows nothing.
            is ActionViewModel.UiState.DataState -> state.data?.benefit?.action?.let { success?.invoke(it) }
            is ActionViewModel.UiState.ErrorState -> error?.invoke(state.error)
            is ActionViewModel.UiState.EmptyState -> Unit
        }
    }
}

/** Runs the [block]'s handler that matches this state. */
fun ActionViewModel.UiState.onHandleState(block: StateHandler.() -> Unit) = StateHandler().apply(block).handle(this)

/** The prize title, or the spin screen's title when the backend sends none. */
fun Action.getLocalizedTitle(context: Context): String = localizedTitle ?: context.getString(R.string.title_spin_n_win)

/** The action's metadata read as [T]; null when it has none. */
inline fun <reified T> Action.getMetadata(): T? = metadata?.let { Gson().run { fromJson(toJsonTree(it), T::class.java) } }

/** True when the action carries an Instagram share block. */
fun Action.canBragOnIG(): Boolean = data?.shareOnIG != null

/** Metadata of a badge or prize action: the text shown under its title. */
open class BaseBadgeMetadata(@SerializedName("description") val description: String? = null)
