package sns

import android.content.Context

/**
 * The app's [SnsSignIn], bound to a context and the caller's callback. Nothing in the app starts
 * a social sign-in yet.
 */
class SnsSignInService(val context: Context, val callback: SnsSignIn.Callback) : SnsSignIn
