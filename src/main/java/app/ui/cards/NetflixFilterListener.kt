/*
 * Callbacks for filter rows; every one but onIndexChanged passes both the section position and an
 * index within it.
 */
package app.ui.cards

import app.discover.ItemModel

interface NetflixFilterListener {
    fun onItemSelected(item: ItemModel, selected: Boolean, sectionPosition: Int, index: Int)
    fun onSectionSelected(item: ItemModel, sectionPosition: Int, index: Int)
    fun onOptionSelected(titleId: String, subId: String, sectionPosition: Int, index: Int)
    fun onIndexChanged(sectionPosition: Int)
}
