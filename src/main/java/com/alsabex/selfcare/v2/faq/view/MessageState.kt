package com.alsabex.selfcare.v2.faq.view

import android.os.Bundle
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import dialog.SphereDialogFragment

/** A value handled once: [data] gives it the first time and null afterwards. */
class SingleEvent<T>(private val content: T) {
    private var handled = false
    val data: T?
        get() = if (handled) null else content.also { handled = true }
}

/** A message for the user: a title and a text. */
open class MessageState(val title: String?, val text: String?)

/** A message whose dialog button carries its own label. */
class SimpleMessageState(title: String?, text: String?, val actionLabel: String?) : MessageState(title, text)

/** Shows the message in a dialog with a close button. */
fun BaseFragment.message(state: MessageState) = showMessageDialog(state.title, state.text, getString(R.string.close))

/** Shows the message in a dialog whose button has the message's action label. */
fun BaseFragment.messageWithAction(state: SimpleMessageState) =
    showMessageDialog(state.title, state.text, state.actionLabel ?: getString(R.string.close))

private fun BaseFragment.showMessageDialog(title: String?, text: String?, button: String) {
    val manager = fragmentManager ?: return
    SphereDialogFragment().apply {
        arguments = Bundle().apply {
            putString("x_title", title)
            putString("x_pos_btn", button)
            putString("x-msg", text)
        }
    }.show(manager, "SphereDialogFragment")
}
