/*
 * Reopens the last chat session from a dialog button: it asks the fragment's FragmentFactory for
 * screen 2001, passing the chat bundle saved in the view model, and then finishes the dialog.
 */
package app.ui.listeners2;

import android.view.View;

import app.map.FragmentFactory;
import com.alsabex.selfcare.help.ChatHelpFragment;
import com.alsabex.selfcare.ui.dialog.CustomDialog;

/**
 * Dialog button that reopens the last chat session.
 */
public final class ChatHelpOpenListener implements CustomDialog.Builder.OnButtonClickListener {

    public final ChatHelpFragment fragment;

    public ChatHelpOpenListener(ChatHelpFragment chatHelpFragment) {
        this.fragment = chatHelpFragment;
    }

    @Override
    public final boolean onButtonClick(CustomDialog customDialog, View view) {
        ChatHelpFragment chatHelpFragment = this.fragment;
        int i = ChatHelpFragment.INITIAL_STATE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatHelpFragment, "this$0");
        FragmentFactory fragmentFactory = chatHelpFragment.getCallbacks();
        // If the factory callbacks were never set, the click throws an uninitialized-property
        // exception naming mContainer instead of doing nothing, and the dialog is not finished.
        if (fragmentFactory != null) {
            fragmentFactory.createFragment(2001, false, chatHelpFragment.getViewModel().lastChatBundle);
            customDialog.finish();
            return false;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContainer");
        throw null;
    }
}
