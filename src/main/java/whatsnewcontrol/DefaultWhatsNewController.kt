package whatsnewcontrol

import data.whatsnew.WhatsNewDbHelper
import whatsnew.WhatsNewController

/** Keeps the last version whose what's new was shown (or skipped at onboarding) in [store]. */
class DefaultWhatsNewController(private val store: WhatsNewDbHelper) : WhatsNewController {

    override fun saveVersion(versionCode: Int) = store.putInt("last_version", versionCode)

    override fun hasWhatsNew(versionCode: Int): Boolean {
        if (store.getPreferences().getInt("last_version", 0) >= versionCode) return false
        saveVersion(versionCode)
        return true
    }
}
