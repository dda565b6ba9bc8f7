package app.settings2

import androidx.lifecycle.MutableLiveData
import app.callbacks.ActionConsumer
import app.callbacks2.CallbackConsumer
import app.dispatch2.ConsumerDispatcher
import app.dispatch2.ResultConsumer
import app.handlers.MultiActionHandler
import app.mapper.BooleanFlagMapper
import app.mapper.JsonMapper
import app.mapper.RemoteSource
import app.response.handlers.ResultHandler
import app.roaming.model.MarketingSettings
import com.google.firebase.messaging.FirebaseMessaging as SdkConfig
import com.google.firebase.FirebaseApp as AppRegistry
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * ViewModel that loads and saves the user's settings.
 */
class MarketingSettingsViewModel(private val repository: RemoteSource)
    : BaseViewModel<MarketingSettings>() {

    val resultLiveData = MutableLiveData<MarketingSettings>()
    val changedLiveData = MutableLiveData<Boolean>()
    /**
     * Subscribers receive only signals sent after they subscribe; onCleared completes it.
     */
    val closeSignal = PublishSubject.create<Boolean>()

    val saveEnabledLiveData = MutableLiveData<Boolean>()

    /**
     * Holds only the ids changed through updateSetting; saveSettings sends this map as it stands.
     */
    var settings = HashMap<String, Boolean>()

    override fun onCleared() {
        super.onCleared()
        closeSignal.onComplete()
    }

    override fun onRefreshData() {
        val registry = AppRegistry.getInstance()
        registry.name
        val sdkConfig = registry.get(SdkConfig::class.java)
        // The auto-init flag is read once, before the request, and passed into the mapping.
        val autoInit = sdkConfig.isAutoInitEnabled

        repository.api.getMarketingConsent(repository.userManager.getUserId())
            .map(BooleanFlagMapper(autoInit))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ConsumerDispatcher(this, 18))
            .subscribe(ResultConsumer(this, 16), ActionConsumer(this, 14))
            .run(disposables::add)
    }

    override val data: MutableLiveData<MarketingSettings> get() {
        return resultLiveData
    }

    fun updateSetting(id: String, isEnabled: Boolean) {
        settings[id] = isEnabled

        // True while the edited map differs from the loaded initialSetting; also true when no
        // settings have loaded yet, because the value is then null.
        changedLiveData.value = settings != resultLiveData.getValue()?.initialSetting
    }

    fun saveSettings() {
        val registry = AppRegistry.getInstance()
        registry.name
        val sdkConfig: SdkConfig = registry.get(SdkConfig::class.java)
        // When no "pop_ups" entry was changed, true is stored; this local write happens before the
        // server save and does not depend on its result.
        sdkConfig.setAutoInitEnabled(settings.get("pop_ups") ?: true)

        repository.api.setMarketingConsent(repository.userManager.getUserId(), settings)
            .map(JsonMapper.JSON_TO_TRUE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(MultiActionHandler(this, 14))
            .subscribe(
                CallbackConsumer(this, 15),
                ResultHandler(this, 16))
            .run(disposables::add)
    }

    /**
     * True when the screen should close. The save's success sets it false (the screen stays): what
     * was saved is then what the screen holds, so a later change is measured from it and Back
     * with nothing new leaves.
     */
    val dismissLiveData = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean?) {
            if (value == false) {
                resultLiveData.value?.initialSetting = HashMap(settings)
                changedLiveData.value = false
            }
            super.setValue(value)
        }
    }
    val progressLiveData = MutableLiveData<Boolean>()

    /** The save button: sends the changed settings. */
    fun handleClick() {
        saveEnabledLiveData.value = false
        progressLiveData.value = true
        saveSettings()
    }

    /** The progress shown while the settings load (the same LiveData as [progressLiveData]). */
    @JvmField val loading: MutableLiveData<Boolean> = progressLiveData

    /** Every setting's value as last loaded, by id. */
    @JvmField val settingsMap = HashMap<String, Boolean>()

    /** Shows loaded [marketingSettings] on the screen. */
    fun applySettings(marketingSettings: MarketingSettings) {
        resultLiveData.value = marketingSettings
    }
}
