package app.dashboard6

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.asset.QuiltDataSource

/** A credit card tile row; a tap hands the tile's action to [callbacks]. */
class CreditCardTileViewHolder(view: View, @JvmField val callbacks: QuiltDataSource) : RecyclerView.ViewHolder(view)
