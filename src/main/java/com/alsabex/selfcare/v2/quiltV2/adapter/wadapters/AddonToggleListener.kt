/*
 * Handles expand and collapse of an add-on section: it records the toggle with the tracker, marks
 * the first section card truncated when collapsed, pushes the card list back into the adapter,
 * then reveals or animates the expanded list.
 */
package com.alsabex.selfcare.v2.quiltV2.adapter.wadapters

import app.adapter.DelegatingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.feed.cards.CardItem
import app.feed.cards.SectionCard
import app.ui.common.AppUtils
import expandable.ExpandableSectionHost
import expandable.ToggleListener
import kotlin.jvm.internal.Ref

class AddonToggleListener (
    @JvmField val host: ExpandableSectionHost,
    @JvmField val sectionsRef: Ref.ObjectRef<List<CardItem>>,
    @JvmField val adapter: DelegatingAdapter,
    @JvmField val expandedList: RecyclerView,
    @JvmField val collapsedList: RecyclerView
): ToggleListener {

    override fun onToggle(expanded: Boolean, animated: Boolean) {
        host.vasTracker.trackAddonSeeMore(expanded)
        // The referenced list must start with a SectionCard; an empty list yields null, which this
        // non-null cast rejects with an exception.
        val section = sectionsRef.element.firstOrNull() as SectionCard
        section.data?.truncated = !expanded
        adapter.setItems(sectionsRef.element)

        if(expanded) {
            if(animated) {
                AppUtils.showAndAnimate(expandedList) {
                }
            } else {
                AppUtils.showAndAnimate(expandedList) {
                    // Only the non-animated expand reports the collapsed list height as a positive
                    // page offset; collapsing reports the same height negated.
                    host.dataSource.sendPageIndex(collapsedList.height)
                }
            }
        }else {
            AppUtils.animateInWithActions(expandedList) {
                host.dataSource.sendPageIndex(-1*collapsedList.height)
            }
        }
    }
}
