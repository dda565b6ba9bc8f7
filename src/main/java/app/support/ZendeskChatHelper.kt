/*
 * Sets up Zendesk Chat when constructed and then opens chat screens. Kotlin runs the init block
 * and the property initialisers in declaration order, so Chat is initialised with the account key
 * before the providers property reads Chat.INSTANCE.providers(); the !! there throws if it returns
 * null. startChat builds a chat configuration that depends on the package name, records the user
 * name, chooses a department and then shows MessagingActivity with the chat engine.
 */
package app.support

import android.content.Context
import app.support.config.ZendeskConfig
import com.alsabex.selfcare.tw.R
import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.ChatMenuAction
import zendesk.chat.PreChatFormFieldStatus
import zendesk.chat.Providers
import zendesk.messaging.MessagingActivity

class ZendeskChatHelper (context: Context, val config : ZendeskConfig) {

    init {
        Chat.INSTANCE.init(context, config.accountKey)
    }

    var providers: Providers = Chat.INSTANCE.providers()!!

    /**
     * "au" is matched as a substring anywhere in the package name.
     */
    var departmentName = if (context.packageName.contains("au")) "australiadepartment" else "General"

    /**
     * A null chat state, or any exception from the chat provider, counts as not chatting.
     */
    fun isChatting() = try {
        providers.chatProvider().chatState?.let { chatState ->
            chatState.isChatting
        } ?: false
    }
    catch (e:Exception){ false }

    fun startChat(department : String?, userName : String?, context: Context) {

        val isAustralia = context.packageName.contains("au")

        val chatConfig = ChatConfiguration.builder()
            .withChatMenuActions(ChatMenuAction.END_CHAT)
            .withTranscriptEnabled(true)
            .withOfflineFormEnabled(false)
            .withPreChatFormEnabled(false).apply {
                // The "au" test comes first, so a package name containing both "au" and "jp" gets
                // these settings, with name, email and phone all required.
                if (isAustralia)
                {
                    withNameFieldStatus(PreChatFormFieldStatus.REQUIRED)
                    withEmailFieldStatus(PreChatFormFieldStatus.REQUIRED)
                    withPhoneFieldStatus(PreChatFormFieldStatus.REQUIRED)
                    withDepartmentFieldStatus(PreChatFormFieldStatus.OPTIONAL)
                }
                else if (context.packageName.contains("jp"))
                {
                    // Turns off the transcript that the chain above had enabled.
                    withTranscriptEnabled(false)
                    withNameFieldStatus(PreChatFormFieldStatus.OPTIONAL)
                    withEmailFieldStatus(PreChatFormFieldStatus.OPTIONAL)
                    withPhoneFieldStatus(PreChatFormFieldStatus.REQUIRED)
                    withDepartmentFieldStatus(PreChatFormFieldStatus.OPTIONAL)
                }
                else {
                    withNameFieldStatus(PreChatFormFieldStatus.OPTIONAL)
                    withEmailFieldStatus(PreChatFormFieldStatus.OPTIONAL)
                    withPhoneFieldStatus(PreChatFormFieldStatus.REQUIRED)
                    withDepartmentFieldStatus(PreChatFormFieldStatus.OPTIONAL)
                }
            }
            .build()

        config.updateUserName(userName)

        // A null department falls back to departmentName. The current department is cleared only
        // while a chat is running and the new department differs from that default.
        val newDepartment = department ?: departmentName
        val chatProvider = providers.chatProvider()
        if (chatProvider.chatState?.isChatting == true && newDepartment != departmentName)
            chatProvider.clearDepartment(null)

        chatProvider.setDepartment(newDepartment, null)

        MessagingActivity.builder()
            .withBotLabelStringRes(R.string.app_name)
            .withToolbarTitleRes(R.string.support_chat_title)
            .withEngines(ChatEngine.engine())
            .show(context, chatConfig)
    }

}
