/*
 * Groups the referral card views that tips anchor on: the context a tip is built with, the code
 * row's code and edit views, and the reminder row's code view. Each holder is built first and then
 * passed to the TipHost constructor; every field is final and set there.
 */
package bonus3;

import android.content.Context;
import android.view.View;

/**
 * The referral card views that the referral tips anchor on.
 */
public class TipHost {
    public final Context context;
    public final CodeHolder codeHolder;
    public final ReminderHolder reminderHolder;

    public TipHost(Context context, CodeHolder codeHolder, ReminderHolder reminderHolder) {
        this.context = context;
        this.codeHolder = codeHolder;
        this.reminderHolder = reminderHolder;
    }

    public static class CodeHolder {
        public final View codeView;
        public final View editView;

        public CodeHolder(View codeView, View editView) {
            this.codeView = codeView;
            this.editView = editView;
        }
    }

    public static class ReminderHolder {
        public final View codeView;

        public ReminderHolder(View codeView) {
            this.codeView = codeView;
        }
    }
}
