package appversion

/**
 * Koin's handle on the installed app's version; nothing in the app reads it yet.
 */
interface AppVersionProvider
