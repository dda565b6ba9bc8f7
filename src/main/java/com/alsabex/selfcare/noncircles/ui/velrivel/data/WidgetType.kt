/*
 * Lists the widget types with their string keys; the companion builds a key-to-constant map once
 * from all values, so getMapping()["polls"] gives POLLING_GAME and an unknown key gives null.
 */
package com.alsabex.selfcare.noncircles.ui.velrivel.data

enum class WidgetType(private val type: String) {
  UNHANDLED_WIDGET("unhandled"),
  POLLING_GAME("polls"),
  EXPLORE_WIDGET("explore"),
  MOVIE_HERO("hero"),
  CAROUSEL("carousel"),
  ;

  companion object {

    private val mapping = mutableMapOf<String, WidgetType>()

    init {
      values().forEach {
        mapping[it.type] = it
      }
    }

    @JvmStatic
    fun getMapping(): Map<String, WidgetType> {
      return mapping
    }

  }
}
