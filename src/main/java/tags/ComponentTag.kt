package tags

import com.google.gson.annotations.SerializedName

/**
 * A widget's tag; its title picks the widgets a screen opens at.
 */
class ComponentTag {
    @SerializedName("title")
    private var title: String? = null

    fun getTitle(): String? {
        return title
    }
}
