/*
 * Declares profile loading calls, each returning an RxJava Disposable for cancelling it, plus
 * getState, which returns a ProfileState directly.
 */
package app.api3;

import io.reactivex.disposables.Disposable;

public interface ProfileRepository {

    Disposable fetchProfileData();

    ProfileState getState();

    Disposable fetchAddress();

    Disposable fetchSettingsData();

    /**
     * Read-only flags for FAQ, live chat, WhatsApp, email, voicemail, data reports and network
     * scans, with the WhatsApp start and end times as strings.
     */
    interface ProfileState {
        String getWhatsAppStartTime();
        boolean isFaqEnabled();
        boolean isLiveChatEnabled();
        boolean isWhatsAppEnabled();
        boolean isEmailEnabled();
        String getWhatsAppEndTime();
        boolean isVoicemailEnabled();
        boolean isReportDataEnabled();
        boolean isNetworkScanEnabled();
    }
}
