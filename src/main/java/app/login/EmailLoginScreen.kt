/*
 * Provides a concrete email login screen class in the login package on top of EmailLogInFragment.
 */
package app.login

import com.alsabex.selfcare.v2.login.EmailLogInFragment

class EmailLoginScreen : EmailLogInFragment()
