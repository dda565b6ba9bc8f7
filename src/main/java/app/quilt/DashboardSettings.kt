package app.quilt

import app.insurance.data.UserPreferences

/**
 * The settings a quilt page is loaded with, backed by the user's preferences.
 */
class DashboardSettings(val preferences: UserPreferences)
