package com.alsabex.selfcare.v2.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.listeners.ClickActionListener
import com.alsabex.selfcare.tw.R

/**
 * Offers sign-up to a user the login found no account for; registering goes on in the web
 * sign-up page of the enclosing [PickLoginFragment].
 */
class EmailSNSRegisterFragment : Fragment() {
    companion object {
        @JvmStatic
        fun onRegisterClick(fragment: EmailSNSRegisterFragment, view: View) {
            (fragment.parentFragment as? PickLoginFragment)?.showWebSignUp(true, null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val button = Button(requireContext())
        button.setText(R.string.signup_welcome)
        button.setOnClickListener(ClickActionListener(this, 9))
        return button
    }
}
