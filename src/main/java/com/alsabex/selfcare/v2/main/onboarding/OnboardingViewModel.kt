/*
 * Loads onboarding slides from the remote API and publishes them through LiveData for observers.
 * loadOnboardingData chains the fetch, an observe-on step, a mapping step and a flat-mapping step,
 * then writes the result into one MutableLiveData that both data and navigationResult expose. A
 * failed load writes null, so observers must handle an absent value. transformer turns one Price
 * response into an OnboardingSlide and is exposed as a plain field for Java callers.
 */
package com.alsabex.selfcare.v2.main.onboarding

import io.reactivex.rxkotlin.plusAssign
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import app.onboarding.OnboardingMapper
import com.alsabex.selfcare.noncircles.ui.velrivel.api.VelriVelApi
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import slidemodels.OnboardingSlide
import app.pricing.Price
import app.dashboard5.ObserveOnTransformer
import app.mapper.ScreenDataMapper

class OnboardingViewModel(private val velriVelApi: VelriVelApi) :
    BaseViewModel<OnboardingViewModel.OnboardingData>() {

    data class OnboardingData(val items: List<OnboardingSlide>, val onSkip: List<OnboardingSlide>?, val hideOnSkip: Boolean)

    private val liveData = MutableLiveData<OnboardingData>()
    override val data: MutableLiveData<OnboardingData>
        get() = liveData

    /**
     * Throws if the response body is null, and Color.parseColor throws on a color string it cannot
     * read. Action types other than skip, next and back become Action.None, and a null action map
     * becomes an empty map.
     */
    @JvmField val transformer: (Price) -> OnboardingSlide = {
        val body = it.body()!!
        body.run {
            OnboardingSlide(
                Color.parseColor(color()),
                title(),
                message(),
                imageUrl(),
                actions()?.asIterable()?.associate {
                    val action = when (it.value.action) {
                        "skip" -> OnboardingSlide.Action.Skip(it.value.text())
                        "next" -> OnboardingSlide.Action.Next(it.value.text())
                        "back" -> OnboardingSlide.Action.Back(it.value.text())
                        else -> OnboardingSlide.Action.None
                    }
                    it.key to action
                }.orEmpty(),
                false
            )
        }
    }

    fun loadOnboardingData(hideOnSkip: Boolean) {
        // hideOnSkip reaches only OnboardingMapper; the subscription is kept in disposables, and
        // on error the LiveData is set to null rather than left at its last value.
        disposables.plusAssign(
            velriVelApi.fetchOnboarding()
                .compose(ObserveOnTransformer(0L))
                .map(OnboardingMapper(this, hideOnSkip))
                .flatMap(ScreenDataMapper.ONBOARDING_DATA as io.reactivex.functions.Function<Any, io.reactivex.Observable<OnboardingData>>)
                .subscribe({ liveData.value = it }, { liveData.value = null })
        )
    }


    override fun onRefreshData() = loadOnboardingData(false)

    /** What MainActivity shows once onboarding is loaded: the slides of [OnboardingData]. */
    val navigationResult: MutableLiveData<OnboardingData>
        get() = liveData

    /** Loads the onboarding slides; [showLoader] shows the refreshing state meanwhile. */
    fun checkOnboarding(showLoader: Boolean) {
        if (showLoader) setLoadingState()
        loadOnboardingData(false)
    }
}
