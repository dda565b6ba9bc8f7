package onboarding

import app.callbacks.ActionConsumer
import app.viewmodel.base.ActionViewModel
import app.widget.LabelCardResponse
import com.alsabex.selfcare.noncircles.ui.velrivel.api.VelriVelApi
import io.reactivex.android.schedulers.AndroidSchedulers
import rx.DisposableUtils

/**
 * The onboarding page as an [ActionViewModel]: each fetched page is posted by ActionConsumer
 * case 15 as the Success state.
 */
class OnboardingViewModel(private val velriVelApi: VelriVelApi) :
    ActionViewModel<Unit, OnboardingViewModel.Loaded>() {

    /** The loaded onboarding page. */
    class Loaded(val page: LabelCardResponse)

    override fun performLoad(force: Unit?) {
        DisposableUtils.add(disposables, velriVelApi.fetchOnboarding().map { Loaded(it) }
            .observeOn(AndroidSchedulers.mainThread()).subscribe(ActionConsumer(this, 15)) { postError(it) })
    }
}
