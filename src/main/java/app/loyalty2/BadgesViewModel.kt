/*
 * Drives the badges screen: a fragment sends an Intent to handleIntent, which starts one Rx call
 * for that intent and posts the outcome as LiveData. Refresh loads the loyalty page sections and a
 * benefit click claims a badge, and both report through data as a Result. A challenge tap runs a
 * verify call and a clickstream log call together and reports only their joint outcome through
 * uiState. Every subscription is added to disposables, and every intent first calls
 * setLoadingState(true).
 */
package app.loyalty2

import androidx.lifecycle.MutableLiveData
import app.dashboard5.FlowableRetryTransformer
import app.dashboard5.ObserveOnTransformer
import com.alsabex.selfcare.noncircles.ui.velrivel.api.VelriVelApi
import com.alsabex.selfcare.noncircles.ui.velrivel.model.component.LoyaltyProgress
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import app.loyalty.ClaimRequest
import app.loyalty.ClaimResponse
import app.loyalty.VerifyRequest
import repository.ChallengeRepository
import data.ClickstreamApi as EventLogRepository
import retrofit2.Response
import io.reactivex.rxkotlin.plusAssign
import telemetry.payload.AppDetails
import telemetry.payload.ClickstreamV2Info
import telemetry.payload.DeviceDetails
import telemetry.payload.InstrumentationPayload
import telemetry.payload.InstrumentationRecord
import telemetry.payload.Value
import telemetry.payload.UserDetails
import tiles.TileSectionModel
import user.AccountInfo
import user.SphereConfig
import user.UserInfo

class BadgesViewModel(
    private val api: VelriVelApi,
    private val challengeRepository: ChallengeRepository,
    private val questRepository: EventLogRepository,
    private val userInfo: UserInfo,
    private val accountInfo: AccountInfo,
    private val profileInfo: SphereConfig
) : BaseViewModel<BadgesViewModel.Result>() {

    /**
     * Carries the outcome of Refresh and BenefitClick; both failures land on the same LoadFailed
     * case, so an observer can't tell which intent failed.
     */
    override val data: MutableLiveData<Result> = MutableLiveData()
    /**
     * Set only by the ChallengeTap flow: Loading(true) on subscribe, then Idle or Completed.
     */
    val uiState = MutableLiveData<Status>()

    /**
     * A refresh from the base class goes through the same Refresh intent path.
     */
    override fun onRefreshData() {
        handleIntent(Intent.Refresh)
    }

    fun handleIntent(intent: Intent) {
        setLoadingState(true)

        when (intent) {
            is Intent.Refresh -> {
                disposables.plusAssign(api.fetchLoyaltyPage()
                    .compose(ObserveOnTransformer(0L))
                    .subscribe({ onDataLoaded(Result.WidgetsLoaded(it.sections)) },
                        {
                            data.value = Result.LoadFailed(it)
                        })
                )

            }
            is Intent.BenefitClick -> {
                // Pairs the id sent with the intent with the challenge id of the tapped badge
                // data; the result keeps that data so the observer knows which badge the claim
                // detail belongs to.
                val request = ClaimRequest(intent.benefitId, intent.benefit.challengeId)
                disposables.plusAssign(challengeRepository.claim(request)
                    .compose(ObserveOnTransformer(0L))
                    .subscribe({ detail ->
                        data.value = Result.ChallengeLoaded(intent.benefit, detail)
                    }, { error ->
                        data.value = Result.LoadFailed(error)
                    })
                )
            }
            is Intent.ChallengeTap -> {
                // The tap event carries the button title, the challenge title and the quest id as
                // properties; it is sent only inside the log payload built below.
                val logClevertap = ClickstreamV2Info(
                    event = mapOf(
                        "name" to "Tap",
                        "properties" to mapOf("Item Name" to "Button",
                            "Owner" to "CX",
                            "Button Name" to intent.title,
                            "Item Location" to "Quest challenge description pop up",
                            "Quest Challenge Name" to intent.cTitle,
                            "Quest UUID" to intent.id)
                    )
                )

                val verifyQuest = VerifyRequest(intent.id)

                // The result of compose is cast to Single so it can be zipped below; if the
                // transformer returned another type, the cast would throw at runtime.
                val verifyCall = challengeRepository.verify(verifyQuest)
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(FlowableRetryTransformer(2L)) as Single<Response<ResponseBody>>

                // Wraps the tap event in one record with device, user and app details; the
                // environment string is fixed to production.
                val logQuest = InstrumentationPayload(
                    listOf(
                        InstrumentationRecord(
                            Value(
                                DeviceDetails(deviceID = userInfo.deviceId()),
                                UserDetails(accountInfo.accountNumber(), profileInfo.customerId(), profileInfo.userId),
                                AppDetails(userInfo.appName(), userInfo.appVersion(), userInfo.buildNumber(), "production"),
                                listOf(logClevertap)
                            )
                        )
                    )
                )

                // Sends the payload under the tw key; the zip below discards this call's result.
                val logCall = questRepository.log("tw", logQuest)
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(FlowableRetryTransformer(2L)) as Single<Any>

                // Verify the challenge and send the tap event together
                disposables.plusAssign(Single.zip(verifyCall, logCall,
                        BiFunction { _: Response<ResponseBody>,
                                     _: Any -> })
                    .doOnSubscribe { uiState.value = Status.Loading(true) }
                    .subscribe({ uiState.value = Status.Idle },
                        { uiState.value = Status.Completed })
                )
            }
        }
    }

    sealed class Result {
        class WidgetsLoaded(val widgets: List<TileSectionModel>) : Result()
        class ChallengeLoaded(val challenge: LoyaltyProgress.Data, val detail: ClaimResponse?) : Result()
        class LoadFailed(val error: Throwable) : Result()
    }

    /**
     * Outcome of the verify-and-log flow: Idle when both calls succeed, Completed when either one
     * fails.
     */
    sealed class Status {
        class Loading(val loading: Boolean = false) : Status()

        object Idle : Status()

        object Completed : Status()
    }

    /**
     * BenefitClick carries the tapped badge data and the id to claim; ChallengeTap carries the
     * quest id and the two titles used in the tap event.
     */
    sealed class Intent {
        object Refresh : Intent()
        class BenefitClick(val benefit: LoyaltyProgress.Data,
                           val benefitId: String) : Intent()

        class ChallengeTap(val id: String,
                           val title: String,
                           val cTitle: String) : Intent()
    }

    /** Events for the quest dialogs over the badges screen: their button progress, and closing them. */
    @JvmField val uiEvents = MutableLiveData<Status2>()

    /**
     * States posted to uiEvents: Loading carries a flag, while Idle and Dismissed carry nothing.
     */
    abstract class Status2 {
        class Loading(@JvmField val loading: Boolean) : Status2()
        object Idle : Status2()
        object Dismissed : Status2()
    }
}
