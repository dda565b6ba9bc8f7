package listlayouts

import android.content.Context
import cards.CardAdapter

/**
 * The adapter of a [ListLayout]'s card list: shows the cards of the container attached to it.
 */
open class ListLayoutAdapter(context: Context?) : CardAdapter(context)
