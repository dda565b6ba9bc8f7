package log.rolling

import app.flags.RollingLogsFlags
import app.insurance.data.CredentialsPreferences
import timber.log.Timber

/**
 * Dedicated class handles checking if the user should use rolling log according to the static configuration/remote config
 */
class RollingLogChecker constructor(
		private val config: CredentialsPreferences,
		private val remoteConfig: RollingLogsFlags
) {
	/**
	 * Returns true if the current user should enable rolling log:
	 * - rolling log flag has to be on
	 * - current version has to be at least minVer
	 * - minVer has to be larger than -1 as an edge case
	 */
	fun isRollingLogAllowed(): Boolean {
		// A missing minSupportedVersion turns rolling logs off.
		val minVersion: Int = remoteConfig.getRollingLogs().minSupportedVersion?.toInt() ?: run {
			Timber.i("rollingLogRc.getMinVerCodeAllowed().minSupportedVersion is null")
			return false
		}

		val userVersion = config.appVersion
		// A minVersion of -1 or lower turns rolling logs off, even though every app version would
		// pass the >= check.
		return remoteConfig.isRollingLogsEnabled() && userVersion >= minVersion && minVersion > -1
	}
}
