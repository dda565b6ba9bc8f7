package app.events

/** Owns the loader that fetches the user's avatar image when the profile's avatar id changes. */
interface AvatarController {
    val avatarLoader: AvatarLoader
}

/** Downloads the avatar of the stored avatar id and keeps a local copy. */
fun interface AvatarLoader {
    fun load()
}
