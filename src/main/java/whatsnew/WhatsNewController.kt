package whatsnew

/** Decides whether the "what's new" image of an app version is still to be shown. */
interface WhatsNewController {
    /** Records [versionCode] as seen, so its what's new is not shown. */
    fun saveVersion(versionCode: Int)

    /** True the first time it is asked about a version newer than the last one seen. */
    fun hasWhatsNew(versionCode: Int): Boolean
}
