package auth

import android.content.Context
import android.net.Uri
import app.insurance.data.CredentialsPreferences

/** Adds the signed-in session to a link opened outside the app, so the page knows the user. */
object UrlAuth {
    /** [url] with the session key of [credentials] as its x-auth query value; unchanged without a session. */
    @JvmStatic
    fun withAuth(context: Context, url: String, credentials: CredentialsPreferences): String {
        val sessionKey: String? = credentials.sessionKey
        if (sessionKey.isNullOrEmpty()) return url
        return Uri.parse(url).buildUpon().appendQueryParameter("x-auth", sessionKey).build().toString()
    }
}
