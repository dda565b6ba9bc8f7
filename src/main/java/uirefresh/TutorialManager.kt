package uirefresh

import app.insurance.data.UserPreferences

/** Starts the bottom navigation tutorial: records it as seen and has the screens redraw. */
class TutorialManager {
    fun start() {
        UserPreferences.getInstance().putBoolean("has_seen_tutorial", true)
        UiManager.getRefreshNotifier().notifyUiRefreshRequired()
    }
}
