package icons

import com.alsabex.selfcare.tw.R

/** The bundled drawables that a quilt icon key names; a key not listed has no local icon. */
object QuiltIcons {

    val iconMap: Map<String?, Int> = mapOf(
        "arrow_right" to R.drawable.ic_arrow_right_24dp,
        "arrow_back" to R.drawable.ic_arrow_back_black_24dp,
        "close" to R.drawable.ic_close_black_24dp,
        "menu" to R.drawable.ic_action_menu_black,
        "check" to R.drawable.ic_check_green
    )
}
