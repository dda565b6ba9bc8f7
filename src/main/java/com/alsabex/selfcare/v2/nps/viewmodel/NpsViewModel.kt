package com.alsabex.selfcare.v2.nps.viewmodel

import rx.DisposableUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.alsabex.selfcare.v2.nps.view.component.CardType
import com.alsabex.selfcare.v2.nps.view.fragment.NpsStartDialog
import io.reactivex.subjects.PublishSubject
import app.nps.NpsState
import io.reactivex.disposables.CompositeDisposable
import survey.AnswerValue as CardAnswer
import survey.SurveyAnswer as CardGroup
import app.card.CardMapper
import app.nps.model.NpsCard
import com.alsabex.selfcare.v2.nps.network.SurveyState

/**
 * Backs the survey flow. Pop-up events go out on PublishSubjects, so a subscriber only sees events
 * emitted after it subscribes.
 */
class NpsViewModel internal constructor(@JvmField internal val surveyRepository: CardMapper) : ViewModel(), LifecycleObserver {

    /** Container of all disposables */
    @JvmField val disposables = CompositeDisposable()

    @JvmField val viewState = MutableLiveData<NpsState>()

    @JvmField var surveyId: String? = null

    @JvmField val cards = mutableMapOf<String, CardGroup>()

    @JvmField val surveyResultSubject = PublishSubject.create<NpsCard>()

    val unfinishedPopUpShownObservable = PublishSubject.create<Boolean>()
    val unfinishedPopUpDismissedObservable = PublishSubject.create<Boolean>()
    val startPopUpShownObservable = PublishSubject.create<Boolean>()
    val pendingIndicatorObservable = PublishSubject.create<Boolean>()
    /** The pending-indicator subject, as Java consumers push to it. */
    @JvmField val pendingSubject: PublishSubject<Boolean> = pendingIndicatorObservable
    val answerPairObservable = PublishSubject.create<Pair<Boolean, NpsCard>>()
    /** The submit call's progress (the pending indicator) and its outcome: submitted or not, with the card shown next. */
    @JvmField val loading: PublishSubject<Boolean> = pendingIndicatorObservable
    @JvmField val submitResult: PublishSubject<Pair<Boolean, NpsCard?>> = PublishSubject.create()
    val endPopUpShownObservable = PublishSubject.create<Boolean>()
    val startSurveyStateObservable = PublishSubject.create<NpsStartDialog.StartSurveyState>()

    /**
     * Subjects are completed so subscribers receive onComplete, then the bag of subscriptions is
     * disposed.
     */
    override fun onCleared() {
        surveyResultSubject.onComplete()
        unfinishedPopUpShownObservable.onComplete()
        endPopUpShownObservable.onComplete()
        unfinishedPopUpDismissedObservable.onComplete()
        startPopUpShownObservable.onComplete()
        pendingIndicatorObservable.onComplete()
        answerPairObservable.onComplete()
        endPopUpShownObservable.onComplete()
        startSurveyStateObservable.onComplete()
        disposables.dispose()
        super.onCleared()
    }

    fun loadSurvey(surveyId: String) {
        // Stored before the request starts, so saveSurveyState can use the id while the load is
        // still pending or after it fails.
        this.surveyId = surveyId
        // An error terminates surveyResultSubject through onError, and any later onNext on it is
        // ignored.
        DisposableUtils.add(
            disposables,
            e0_2.d(2L, surveyRepository.api.getSurvey(surveyId))
                .map { response -> surveyRepository.mapCard(CardType.POP_UP_UNFINISHED, response.unfinishedPopup) }
                .subscribe({ card -> surveyResultSubject.onNext(card) }, { error -> surveyResultSubject.onError(error) })
        )
        // The survey's pop-ups, count and cards as the survey screens show them (the app's survey
        // mapping, ResultMapper case 5), for the home screen's and the survey screens' observers.
        DisposableUtils.add(
            disposables,
            surveyRepository.api.getSurvey(surveyId).toObservable()
                .flatMap(app.mapper.ResultMapper(surveyRepository, 5) as io.reactivex.functions.Function<Any, io.reactivex.Observable<NpsState>>)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({ state -> viewState.postValue(state) }, { })
        )
    }

    /**
     * Only the start and unfinished pop-ups emit on dismiss. Other card types do nothing here.
     */
    fun handleCardDismiss(type: CardType){
        if (type == CardType.POP_UP_START) {
            startSurveyStateObservable.onNext(NpsStartDialog.StartSurveyState.CANCELLED)
        }

        if (type == CardType.POP_UP_UNFINISHED) {
            unfinishedPopUpDismissedObservable.onNext(true)
        }
    }

    fun addCard(questionTitle: String, questionId: String, screenTracking: String) {
        val cardAnswers = listOf(CardAnswer(questionTitle, screenTracking))
        val card = CardGroup(cardAnswers, questionId)
        // A repeated questionId replaces the card stored earlier.
        cards[questionId] = card
    }

    fun onCardShown(type: CardType) {
        if (type == CardType.POP_UP_START) { startPopUpShownObservable.onNext(true) }
        if (type == CardType.POP_UP_UNFINISHED) { unfinishedPopUpShownObservable.onNext(true) }
        // Showing the end pop-up also signals the unfinished pop-up as dismissed.
        if (type == CardType.POP_UP_END) {
            endPopUpShownObservable.onNext(true)
            unfinishedPopUpDismissedObservable.onNext(true)
        }
    }

    fun saveSurveyState(state: String) {
        // The local copy lets the nullable property be smart-cast. Nothing is saved before
        // loadSurvey has set an id, and both the result and any error are ignored.
        val surveyId = surveyId
        if (surveyId != null) {
            DisposableUtils.add(
                disposables,
                e0_2.d(0L, surveyRepository.api.triggerSurveyAction(surveyId, state))
                    .subscribe({ }, { })
            )
        }
    }

    /** A pop-up's option was tapped: the pop-up is done, as when it is dismissed. */
    fun selectType(type: CardType) = handleCardDismiss(type)

    /** A button of the end pop-up was chosen (its label is passed); the survey is reported as left. */
    fun onEndPopUpAction(action: String) {
        saveSurveyState(SurveyState.QUIT.value)
    }

    /** The Java dispatchers' name for [saveSurveyState]. */
    fun updateSurveyState(state: String) = saveSurveyState(state)

    /** The pop-up of [type] was answered: the survey is reported as submitted and the pop-up is done. */
    fun submitResponse(type: CardType) {
        saveSurveyState(SurveyState.SUBMIT.value)
        handleCardDismiss(type)
    }

    /** The pop-up's action button: the survey is reported as left and the pop-up is done. */
    fun onPrimaryAction(type: CardType) {
        saveSurveyState(SurveyState.QUIT.value)
        handleCardDismiss(type)
    }

    /** The pop-up's dismiss link: the pop-up is done and the survey stays open for later. */
    fun onSecondaryAction(type: CardType) = handleCardDismiss(type)
}
