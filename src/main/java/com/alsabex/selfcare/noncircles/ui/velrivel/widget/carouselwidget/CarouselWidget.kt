/*
 * Renders a horizontal carousel of event and movie tiles inside a discover widget and turns tile
 * taps into screen-open actions. inflateView must run before bind, because it creates carouselRV
 * and its zoom layout manager. bind drops components of unknown type or tile type, hands the rest
 * to a fresh adapter, and centres the first tile once the list has a width. The click callbacks
 * pack their ids into a Bundle and dispatch an OPEN_SCREEN ActionEvent.
 */
package com.alsabex.selfcare.noncircles.ui.velrivel.widget.carouselwidget

import app.poll.actions.ActionEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discover.carousel.CarouselTileAdapter
import com.alsabex.selfcare.noncircles.ui.velrivel.action.ActionType
import com.alsabex.selfcare.noncircles.ui.velrivel.widget.BaseWidget
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.util.ZoomLayoutManager
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation
import widget.CarouselHorizontalData
import widget.CarouselTileType2Data
import app.widget.CarouselWidgetData
import widgetmodel.WidgetHeader
import app.widget.WidgetModel

class CarouselWidget @JvmOverloads constructor(discoverInstrumentation: DiscoverInstrumentation) :
  BaseWidget(discoverInstrumentation), CarouselTileAdapter.CarouselTileListener {

  lateinit var carouselRV: RecyclerView

  override fun bind(model: WidgetModel<*>?) {
    // A null or empty model leaves the previous adapter and header untouched.
    if (model != null && model.components.isNotEmpty()) {
      bindHeader(model.header as? WidgetHeader)

      // For example, a "tile-type1" item whose CarouselWidgetData has tileType "movie" is kept. A
      // "tile-type2" item whose data is not CarouselTileType2Data casts to null and is dropped.
      val filteredComponents = model.components.filter {
        when (it.type) {
          "tile-horizontal" -> isSupportedTileType((it.data as? CarouselHorizontalData)?.tileType)
          "tile-type1" -> isSupportedTileType((it.data as? CarouselWidgetData)?.tileType)
          "tile-type2" -> isSupportedTileType((it.data as? CarouselTileType2Data)?.tileType)
          else -> false
        }
      }

      carouselRV.adapter = CarouselTileAdapter(this, filteredComponents)
      // post defers the padding until after layout, when carouselRV.width is no longer zero.
      carouselRV.post {
        (carouselRV.layoutManager as? ZoomLayoutManager)?.let {
          it.setPadding(it.getSnapToCenterPadding(carouselRV.width), 0)
        }
      }
    }
  }

  /**
   * The movie id, name and poster URL travel in the arguments bundle for screen 10037.
   */
  override fun onTileClicked(id: String, movieName: String, posterUrl: String) {
    val args = Bundle()
    args.putString("movie_id", id)
    args.putString("movie_name", movieName)
    args.putString("movie_poster_url", posterUrl)
    dispatchAction(
      ActionEvent(
        ActionType.OPEN_SCREEN,
        mapOf(
          "screen_id" to 10037,
          "arguments" to args
        )
      )
    )
  }

  override fun onLinkClicked(id: String) {
    val args = Bundle()
    args.putString("feed_article_id", id)
    dispatchAction(
      ActionEvent(
        ActionType.OPEN_SCREEN,
        mapOf(
          "screen_id" to 10009,
          "arguments" to args
        )
      )
    )
  }

  override fun inflateView(parent: ViewGroup): View =
    LayoutInflater.from(context).inflate(R.layout.carousel_widget_layout, parent, false).apply {
      carouselRV = findViewById(R.id.carousel_reycler_view)
      carouselRV.isNestedScrollingEnabled = false
      carouselRV.layoutManager = ZoomLayoutManager(
        this@CarouselWidget.context,
        RecyclerView.HORIZONTAL,
        false,
        ZoomLayoutManager.ZoomGravity.START
      )
    }

  /**
   * Only the exact strings "event" and "movie" pass, so null or different casing is rejected.
   */
  fun isSupportedTileType(tileType: String?) = (tileType == "event" || tileType == "movie")
}
