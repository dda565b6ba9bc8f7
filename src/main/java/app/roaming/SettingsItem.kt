/*
 * Contract for settings entries: each exposes an integer id, which the implementations here set to
 * a SettingsEnum ordinal.
 */
package app.roaming

interface SettingsItem {
    val id:Int
}
