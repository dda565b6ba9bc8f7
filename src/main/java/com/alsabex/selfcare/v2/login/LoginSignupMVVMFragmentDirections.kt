package com.alsabex.selfcare.v2.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsabex.selfcare.tw.R

/** The navigation actions that leave [LoginSignupMVVMFragment], as Safe Args generates them. */
public class LoginSignupMVVMFragmentDirections private constructor() {
  public companion object {
    public fun actionLoginVerifytoPreGuestSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginVerifyto_preGuestSuccess)
  }
}
