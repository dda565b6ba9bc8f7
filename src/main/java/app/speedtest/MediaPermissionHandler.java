/*
 * Serves four callback roles on one untyped receiver. On a permission result it opens the media
 * picker of a SendEmailTicketFragment. It forwards a dialog's positive action to the hosting
 * fragment. On dismiss it stores a reminder flag in a PreferenceStore. As a
 * SpeedTestManager.CompletionListener, SpeedTestSession.finish reads its receiver back as the
 * manager.
 */
package app.speedtest;

import androidx.activity.result.ActivityResultCallback;

import com.alsabex.selfcare.ui.fragment.DialogHostFragment;
import com.alsabex.selfcare.v2.faq.view.SendEmailTicketFragment;

import app.payment.prefs.PreferenceStore;
import profile.ProfileDialog;
import app.tooltip.DismissListener;

import java.util.Map;

public final class MediaPermissionHandler implements SpeedTestManager.CompletionListener, DismissListener, ProfileDialog.Callback, ActivityResultCallback {

    public final Object receiver;

    public MediaPermissionHandler(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onActivityResult(Object obj) {
        SendEmailTicketFragment sendEmailTicketFragment = (SendEmailTicketFragment) this.receiver;
        Map map = (Map) obj;
        // Both media permissions must be granted, absent entries count as granted
        boolean granted = !map.isEmpty();
        // For example, {IMAGES=true, VIDEO=false} gives false, while {some other permission=true}
        // gives true.
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if ("android.permission.READ_MEDIA_VIDEO".equals(entry.getKey())) {
                // Each value is unboxed from Boolean, so a null value would throw.
                granted = granted && (Boolean) entry.getValue();
            }
            if ("android.permission.READ_MEDIA_IMAGES".equals(entry.getKey())) {
                granted = granted && (Boolean) entry.getValue();
            }
        }
        // This is false for an empty result map, so the picker stays closed when no permissions were
        // reported.
        if (granted) {
            sendEmailTicketFragment.openMediaPicker();
        }
    }

    @Override
    public final void onPositiveAction() {
        // Reaches the outer DialogHostFragment through the callback's this$0 reference.
        DialogHostFragment fragment = ((DialogHostFragment.Callback) this.receiver).this$0;
        fragment.handlePositiveAction();
    }

    @Override
    public final void onDismiss() {
        PreferenceStore preferenceStore = (PreferenceStore) this.receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferenceStore, "$userGuidePreferences");
        // Dismissing always records this reminder as true.
        preferenceStore.putBoolean("reminder_porting_app", true);
    }
}
