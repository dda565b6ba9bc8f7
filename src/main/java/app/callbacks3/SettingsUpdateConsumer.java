package app.callbacks3;

import com.alsabex.api.model.account.PopupModel;
import com.alsabex.selfcare.v2.settings.view.IntlSettingsFragment;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import d0.d;
import popups.PopupInfo;
import profile2.BaseProfileResponse;
import app.roaming.model.RoamingSetRequest;
import app.roaming.model.SetRoamingStatusResponse;
import settings.SettingsHost;

import java.util.Objects;

public final class SettingsUpdateConsumer implements ty.g_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SettingsUpdateConsumer(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        if (kind == 0) {
            PurchaseViewModel purchaseViewModel = (PurchaseViewModel) this.first;
            String itemId = (String) this.second;
            PopupInfo popupInfo = (PopupInfo) obj;
            d.j(purchaseViewModel, "this$0");
            d.j(itemId, "$itemId");
            // The item id goes into the popup as its fifth field.
            purchaseViewModel.itemPopup.postValue(new PopupModel(popupInfo.getTitle(), popupInfo.getMessage(), popupInfo.getButtonTitle(), popupInfo.getDeepLink(), itemId));
        } else if (kind != 1) {
            SettingsViewModel settingsViewModel = (SettingsViewModel) this.first;
            RoamingSetRequest roamingSetRequest = (RoamingSetRequest) this.second;
            SetRoamingStatusResponse setRoamingStatusResponse = (SetRoamingStatusResponse) obj;
            d.j(settingsViewModel, "this$0");
            d.j(roamingSetRequest, "$apiParams");
            if (setRoamingStatusResponse.getCode() > -1) {
                settingsViewModel.eventSubject.onNext(new SettingsViewModel.ViewEvent.ToggleWithReason(true, String.valueOf(roamingSetRequest.getValue())));
            } else {
                settingsViewModel.eventSubject.onNext(new SettingsViewModel.ViewEvent.ToggleWithReason(false, null));
            }
        } else {
            // Kind 1 finishes the optional host first. The refresh runs only for a non-null
            // profile response, since requireNonNull throws otherwise.
            SettingsHost settingsHost = (SettingsHost) this.first;
            IntlSettingsFragment intlSettingsFragment = (IntlSettingsFragment) this.second;
            BaseProfileResponse baseProfileResponse = (BaseProfileResponse) obj;
            d.j(intlSettingsFragment, "this$0");
            if (settingsHost != null) {
                settingsHost.finish();
            }
            Objects.requireNonNull(baseProfileResponse);
            int defaultIndex = IntlSettingsFragment.DEFAULT_INDEX;
            intlSettingsFragment.getViewModel().onRefreshData();
        }
    }
}
