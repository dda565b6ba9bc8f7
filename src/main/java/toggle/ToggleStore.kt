package toggle

import app.toggle.BooleanToggle
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app's one shared on/off [BooleanToggle]; it starts off and holds its value for the life of
 * the process.
 */
class ToggleStore : BooleanToggle {
    private val enabled = AtomicBoolean(false)

    override fun isEnabled(): Boolean = enabled.get()

    override fun setEnabled(flag: Boolean) = enabled.set(flag)
}
