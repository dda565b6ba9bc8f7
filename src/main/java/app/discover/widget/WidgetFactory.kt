/*
 * Contract for producing a CardRenderer; each implementation decides which widget create builds.
 */
package app.discover.widget

import garvomex.CardRenderer

interface WidgetFactory {

    fun create(): CardRenderer
}
