package app.events

import android.content.Context
import app.image.ImageLoader
import app.insurance.data.UserPreferences
import app.urls.ServiceUrlBuilder
import logging.AppLog

/**
 * Downloads the profile image of the avatar id the stored profile holds and keeps the path of the
 * local copy. Runs on the caller's (background) thread.
 */
class ProfileAvatarLoader(context: Context) : AvatarLoader {
    private val appContext: Context = context.applicationContext

    override fun load() {
        val preferences = UserPreferences(appContext)
        val avatarId = preferences.getAvatarExternalId()
        if (avatarId.isNullOrEmpty()) return
        try {
            val url = ServiceUrlBuilder().buildUrl("v4/tw/en/mobile/profile/image/get/$avatarId", null, false, false)
            val file = ImageLoader.with(appContext).downloadOnly().load(url).submit().get()
            preferences.setAvatarLocalPath(file.absolutePath)
        } catch (e: Exception) {
            AppLog.e(e, "avatar download failed")
        }
    }
}
