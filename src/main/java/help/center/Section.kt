/*
 * Gson model of a help-center section that can also travel in a Parcel. Only id, name, description
 * and categoryId are written to the Parcel, so a section read back from one has an empty articles
 * list.
 */
package help.center

import android.os.Parcel
import android.os.Parcelable
import articles.Article2 as Article
import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("category_id")
    val categoryId: Long
) : Parcelable {
    /**
     * Outside the constructor, so equals, hashCode, copy() and the Parcel round trip all ignore
     * it; copyArticles sets it on a copy.
     */
    var articles: List<Article> = mutableListOf()

    /**
     * Reads in the same order writeToParcel writes; the !! throws if a null string was stored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeLong(categoryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            return Section(parcel)
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }

    /** A copy of this section holding [articles]. */
    fun copyArticles(articles: List<Article>): Section = copy().also { it.articles = articles }
}
