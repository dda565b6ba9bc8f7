package app.sections

import android.content.Context
import cards.CardContainer
import profile.BaseProfileItem

/**
 * The sections of a screen, added by [loadBonuses] when attached to the list; each loader id
 * holds one section card.
 */
abstract class LoaderSection(context: Context) : CardContainer(context) {
    private val loadedIds = mutableSetOf<Int>()

    /** Adds the sections not yet added, or shows those already there. */
    abstract fun loadBonuses()

    override fun addCards() = loadBonuses()

    fun isLoaded(id: Int): Boolean = id in loadedIds

    fun addSection(id: Int, section: BaseProfileItem, notify: Boolean) {
        loadedIds.add(id)
        addCard(id, section, notify)
    }

    /** Redraws the list with the section already added under [id]. */
    fun showLoaded(id: Int) = notifyList()
}
