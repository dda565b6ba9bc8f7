/*
 * Keeps the state of the label screen and, on each refresh, runs one of three requests chosen by
 * the current status. FORM loads the label card, and FORMV2 loads the multi-SIM card for the SIN.
 * SAVING sends label, alias and SIN, either as an update for the user and subscription or, when
 * there is no subscription id, as an extension keyed by the SIN. Each result lands in
 * actionsLiveData, which is also exposed as data. Every subscription goes into one
 * CompositeDisposable, which is disposed in onCleared. Callers set sin, subscriptionId, label,
 * alias and status before the refresh that reads them.
 */
package com.alsabex.selfcare.v2.ralnenor.view.name

import androidx.lifecycle.MutableLiveData
import app.delivery.model.RalneNorNameData
import app.ralnenor.RalneNorApi
import app.session.UserSession
import app.widget.LabelCardResponse
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import rx.DisposableUtils

class RalneNorLabelViewModel(
    private val repository: RalneNorApi,
    private val userSession: UserSession
) : BaseViewModel<RalneNorLabelViewModel.ViewState>() {

    var subscriptionId: String? = null

    /**
     * All three request paths add to this container, so disposing it cancels whichever requests
     * are still pending.
     */
    private val refreshDisposables = io.reactivex.disposables.CompositeDisposable()

    val actionsLiveData = MutableLiveData<RalneNorLabelViewModel.ViewState>()

    /**
     * With the default of 0, any non-empty label fails the length check in isSaveEnabled.
     */
    var maxNameLength = 0

    var label: String? = null

    var alias: String? = null

    var sin: String = ""

    /**
     * The base class and the screen's observer share this one LiveData, so they see the same
     * values.
     */
    override val data: MutableLiveData<RalneNorLabelViewModel.ViewState> get() {
        return actionsLiveData
    }

    override fun onCleared() {
        refreshDisposables.dispose()
    }

    init {
        // Only a successful FORMV2 load sets this to true; FORM loads and saves leave it
        // unchanged.
        isLoaded.value = false
    }

    private var status = RalneNorLabelViewModel.ActionStatus.FORM

    enum class ActionStatus {
        FORM, SAVING, FORMV2
    }

    sealed class ViewState {
        object Empty : RalneNorLabelViewModel.ViewState()

        class Content(val labelCard: LabelCardResponse) : RalneNorLabelViewModel.ViewState()
    }

    /** The events the first label screen renders (SwitchingObserver 6): the loaded card, or saved. */
    sealed class ViewEvent : ViewState() {
        object Empty : ViewEvent()

        class Content(@JvmField val data: LabelCardResponse) : ViewEvent()
    }

    /** The typed SIM name and the chosen device label, as the save click reads them. */
    @JvmField var simName: String? = null
    @JvmField var simLabel: String? = null

    override fun onRefreshData() {
        when (status) {
            // Load errors go to onError, and isLoaded stays false on this path.
            RalneNorLabelViewModel.ActionStatus.FORM -> {
                DisposableUtils.add(
                    refreshDisposables,
                    repository.getRalneNorLabelCard()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            { response -> actionsLiveData.value = RalneNorLabelViewModel.ViewState.Content(response) },
                            { throwable -> onError(throwable) }
                        )
                )
            }
            RalneNorLabelViewModel.ActionStatus.FORMV2 -> {
                DisposableUtils.add(
                    refreshDisposables,
                    repository.getMultiSimLabelCard(sin = sin)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            { result ->
                                result.handler(
                                    {
                                        actionsLiveData.value = ViewState.Content(it)
                                        isLoaded.value = true
                                    },
                                    this::onError
                                )
                            },
                            { onError(it) }
                        )
                )
            }
            RalneNorLabelViewModel.ActionStatus.SAVING -> {
                // This snapshot is taken when the refresh runs, so edits made after that are not
                // part of this save.
                val data = RalneNorNameData(label, alias, sin)
                val id = subscriptionId
                // Without a subscription id the label is saved against the SIN only
                val request = if (id.isNullOrEmpty()) {
                    repository.extendRalneNorSchema(sin, data)
                } else {
                    repository.updateRalneNorSchema(
                        userSession.getUserId(),
                        id,
                        data
                    )
                }
                DisposableUtils.add(
                    refreshDisposables,
                    request
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            { actionsLiveData.value = ViewState.Empty },
                            { throwable -> onError(throwable) }
                        )
                )
            }
            else -> {
            }
        }
    }

    fun setActionStatus(status: RalneNorLabelViewModel.ActionStatus) {
        this.status = status
    }

    /**
     * This needs a non-empty label, a non-empty alias, and a label no longer than maxNameLength.
     * For example, with label "Kid", alias "Tablet" and maxNameLength 20, 3 ≤ 20 gives true; with
     * maxNameLength 2 it gives false.
     */
    fun isSaveEnabled() = !label.isNullOrEmpty() && !alias.isNullOrEmpty() && ((label?.length ?: 0) <= maxNameLength)

    /** One-off outcomes of the label flow; the screen renders them like a saved label. */
    sealed class Event : ViewState() {
        object Done : Event()
    }

    /** Hands [event] to the screen through [data]. */
    fun postEvent(event: Event) = actionsLiveData.postValue(event)
}

/** Hands a loaded label card to [onSuccess]; load failures reach [onError] through the stream's error callback. */
private fun LabelCardResponse.handler(onSuccess: (LabelCardResponse) -> Unit, @Suppress("UNUSED_PARAMETER") onError: (Throwable) -> Unit) = onSuccess(this)
