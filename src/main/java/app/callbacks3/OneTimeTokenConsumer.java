/*
 * Completes work started by other consumers, chosen by kind. Kind 0 takes a one-time token reply,
 * appends the token to the profile link's web view URL and reposts that link from the purchase
 * view model. CaseDispatchConsumer creates it after requesting the token, with the profile as
 * target and the view model as extra. Any other kind treats the emission as a settings error and
 * emits a toggle event set to false.
 */
package app.callbacks3;

import app.shop.PurchaseViewModel;
import io.reactivex.functions.Consumer;

import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;

import logging.Logger;

import profile.ProfileLink;
import profile.UserProfile;

import token.OneTimeTokenResponse;

// Handles a one-time token response (kind 0) or a failed settings update (other kinds).
public final class OneTimeTokenConsumer implements Consumer {
    public final int kind;
    public final Object target;
    /**
     * Second object paired with target: the purchase view model for kind 0, or the toggle tag for
     * other kinds.
     */
    public final Object extra;

    public OneTimeTokenConsumer(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                UserProfile userProfile = (UserProfile) this.target;
                PurchaseViewModel purchaseViewModel = (PurchaseViewModel) this.extra;
                OneTimeTokenResponse tokenResponse = (OneTimeTokenResponse) obj;
                // An unsuccessful reply only logs a debug line; the link keeps its old URL and
                // nothing is posted.
                if (tokenResponse.isSuccessful()) {
                    String token = tokenResponse.getData().getToken();
                    ProfileLink link = userProfile.getLink();
                    Action action;
                    Action.Data data;
                    Action.WebView webView;
                    // Any null step in the link, action, data, web view chain gives a null URL,
                    // and concatenation then yields the text null followed by the token part. For
                    // example, a URL ending in ?a=1 with token 42 becomes ?a=1&ott_number=42.
                    String url = (link == null || (action = link.getAction()) == null || (data = action.getData()) == null
                            || (webView = data.getWebView()) == null) ? null : webView.getUrl();
                    // Append the one-time token to the web view address.
                    String urlWithToken = url + "&ott_number=" + token;
                    ProfileLink currentLink = userProfile.getLink();
                    Action linkAction;
                    Action.Data linkData;
                    Action.WebView targetWebView = (currentLink == null || (linkAction = currentLink.getAction()) == null
                            || (linkData = linkAction.getData()) == null) ? null : linkData.getWebView();
                    if (targetWebView != null) {
                        targetWebView.setUrl(urlWithToken);
                    }
                    // postValue allows this call off the main thread; it posts the same link
                    // object, which now holds the tokened URL.
                    purchaseViewModel.profileLink.postValue(userProfile.getLink());
                    return;
                }
                Logger.tag("OneTimeTokenAPI").debug("API is not successful");
                return;
            default:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                Object value = this.extra;
                Throwable settingsError = (Throwable) obj;
                // Emits a toggle event set to false with extra as its tag; the Throwable itself is
                // not read.
                settingsViewModel.eventSubject.onNext(new SettingsViewModel.ViewEvent.ToggleWithTag(false, value));
                return;
        }
    }
}
