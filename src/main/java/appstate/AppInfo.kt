package appstate

/**
 * Fixed facts about this app build that go with analytics and API requests.
 */
interface AppInfo {

    val appVersion: String

    val businessUnitKey: String

    val appSignature: String

    val appLabel: String

    val sourceName: String

    val market: String
}
