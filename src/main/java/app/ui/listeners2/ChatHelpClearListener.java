/*
 * Forgets the saved chat session when a dialog button is pressed: it stores 0 under the
 * last_chat_time preference, drops the view model's saved chat bundle and then finishes the
 * dialog.
 */
package app.ui.listeners2;

import android.view.View;

import app.insurance.data.UserPreferences;
import com.alsabex.selfcare.help.ChatHelpFragment;
import com.alsabex.selfcare.ui.dialog.CustomDialog;

/**
 * Dialog button that forgets the last chat session.
 */
public final class ChatHelpClearListener implements CustomDialog.Builder.OnButtonClickListener {

    public final ChatHelpFragment fragment;

    public ChatHelpClearListener(ChatHelpFragment chatHelpFragment) {
        this.fragment = chatHelpFragment;
    }

    @Override
    public final boolean onButtonClick(CustomDialog customDialog, View view) {
        ChatHelpFragment chatHelpFragment = this.fragment;
        int i = ChatHelpFragment.INITIAL_STATE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatHelpFragment, "this$0");
        ((UserPreferences) chatHelpFragment.repositoryLazy.getValue()).putLong("last_chat_time", 0L);
        // The stored time and the in-memory bundle are both cleared, so neither half of the old
        // session is left behind for the reopen action to use.
        chatHelpFragment.getViewModel().lastChatBundle = null;
        customDialog.finish();
        return false;
    }
}
