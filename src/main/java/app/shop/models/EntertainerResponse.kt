/*
 * Models a product detail payload read from JSON through Gson field names, with nested types for
 * buttons, variants and media. Result, ActionButton, VariantsItem, Attachment and Media also
 * implement Parcelable so they can be passed between Android components. Each writeToParcel writes
 * its fields in a fixed order, and the matching CREATOR reads them back in that same order. A
 * nullable nested object or list is preceded by an int flag, 0 for null and 1 for present, and the
 * reader checks that flag before calling the nested CREATOR. A field change must be made in the
 * writer and the reader together.
 */
package app.shop.models

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

data class EntertainerResponse(

	@SerializedName("result")
	val result: Result? = null,

	@SerializedName("success")
	val success: Boolean? = false
) {

	data class ActionButton(
		@SerializedName("title") val title: String?,
		@SerializedName("action") val action: Action?
	) : Parcelable {
		/**
		 * Writes the title, then the action as a Serializable; the CREATOR below reads them in the
		 * same order and casts the second value back to Action?.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(title)
			parcel.writeSerializable(action)
		}

		override fun describeContents(): Int = 0

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<ActionButton> =
				object : Parcelable.Creator<ActionButton> {
					override fun createFromParcel(parcel: Parcel) = ActionButton(
						parcel.readString(),
						parcel.readSerializable() as Action?
					)

					override fun newArray(size: Int): Array<ActionButton?> {
						return arrayOfNulls(size)
					}
				}
		}
	}

	data class VariantsItem(
		@SerializedName("price")
		val price: String? = "",

		@SerializedName("name")
		val name: String? = "",

		@SerializedName("id")
		val id: String? = "",

		@SerializedName("sku")
		val sku: String? = ""
	) : Parcelable {
		/**
		 * The four strings go in constructor parameter order, because createFromParcel passes what
		 * it reads positionally to the constructor.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(price)
			parcel.writeString(name)
			parcel.writeString(id)
			parcel.writeString(sku)
		}

		override fun describeContents(): Int = 0

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<VariantsItem> =
				object : Parcelable.Creator<VariantsItem> {
					override fun createFromParcel(parcel: Parcel) = VariantsItem(
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString()
					)

					override fun newArray(size: Int): Array<VariantsItem?> {
						return arrayOfNulls(size)
					}
				}
		}
	}

	/**
	 * Fields are parcelled in declaration order, and createFromParcel depends on that because it
	 * builds the instance from positional arguments.
	 */
	data class Result(

		@SerializedName("selection_type")
		val selectionType: String? = "",

		@SerializedName("short_description")
		val shortDescription: String? = "",

		@SerializedName("action_button")
		val actionButton: ActionButton? = null,

		@SerializedName("footer")
		val footer: String? = "",

		@SerializedName("name")
		val name: String? = "",

		@SerializedName("description")
		val description: String? = "",

		@SerializedName("id")
		val id: String? = "",

		@SerializedName("long_description")
		val longDescription: String? = "",

		@SerializedName("variants")
		val variants: List<VariantsItem?>? = null,

		@SerializedName("purchase_button_title")
		val purchaseButtonTitle: String? = "",

		@SerializedName("price")
		val price: String? = "",

		@SerializedName("media")
		val media: Media? = null,

		@SerializedName("secondary_button")
		val secondaryButton: ActionButton? = null,

		@SerializedName("tertiary_button")
		val tertiaryButton: ActionButton? = null
	): Parcelable{
		/**
		 * Nested objects are written inline through their own writeToParcel rather than as
		 * parcelables, so only the preceding 0/1 flag tells the reader whether their data follows.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {

			parcel.writeString(selectionType)
			parcel.writeString(shortDescription)
			// With a 0 flag no button data follows, and the reader returns null without calling
			// ActionButton's CREATOR.
			if (actionButton == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				actionButton.writeToParcel(parcel, flags)
			}
			parcel.writeString(footer)
			parcel.writeString(name)
			parcel.writeString(description)
			parcel.writeString(id)
			parcel.writeString(longDescription)
			if (variants == null) {
				parcel.writeInt(0)
			} else {
				// presence flag, then the list size, then each item with its own presence flag
				parcel.writeInt(1)
				// For variants = [item, null] this writes 1, 2, then 1 followed by item's four
				// strings, then 0. An empty list writes 1, 0 and comes back as an empty list, not
				// null.
				parcel.writeInt(variants.size)
				for (i in variants) {
					if (i == null) {
						parcel.writeInt(0)
					} else {
						parcel.writeInt(1)
						i.writeToParcel(parcel, flags)
					}
				}
			}
			parcel.writeString(purchaseButtonTitle)
			parcel.writeString(price)
			if (media == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				media.writeToParcel(parcel, flags)
			}

			// The secondary and tertiary buttons use the same flag scheme and are written last,
			// matching the final two arguments in createFromParcel.
			if (secondaryButton == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				secondaryButton.writeToParcel(parcel, flags)
			}

			if (tertiaryButton == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				tertiaryButton.writeToParcel(parcel, flags)
			}
		}

		override fun describeContents(): Int  = 0

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
				// Kotlin evaluates arguments left to right, so each readInt flag is read just
				// before the object it guards, in the sequence writeToParcel produced.
				override fun createFromParcel(parcel: Parcel): Result {
					return Result(
						parcel.readString(),
						parcel.readString(),
						if (parcel.readInt() == 0) null else ActionButton.CREATOR.createFromParcel(parcel),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						if(parcel.readInt() == 0) null else {
							// The map runs size times, and each pass reads the per-item flag
							// before deciding whether to read a VariantsItem, which keeps the read
							// position aligned.
							val size = parcel.readInt()
							(0 until size).map {
								if(parcel.readInt() == 0) null else  VariantsItem.CREATOR.createFromParcel(parcel)
							}
						},
						parcel.readString(),parcel.readString(),
						if (parcel.readInt() == 0) null else Media.CREATOR.createFromParcel(parcel),
						if (parcel.readInt() == 0) null else ActionButton.CREATOR.createFromParcel(parcel),
						if (parcel.readInt() == 0) null else ActionButton.CREATOR.createFromParcel(parcel)
					)
				}

				override fun newArray(size: Int): Array<Result?> {
					return arrayOfNulls(size)
				}
			}
		}
	}

	data class Attachment(
		@SerializedName("content_type") val contentType: String? = null,
		@SerializedName("thumbnail_url") val imageUrl: String? = null,
		@SerializedName("video_url") val videoUrl: String? = null
	) : Parcelable {
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(contentType)
			parcel.writeString(imageUrl)
			parcel.writeString(videoUrl)
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Attachment> =
				object : Parcelable.Creator<Attachment> {
					override fun createFromParcel(parcel: Parcel) = Attachment(
						parcel.readString(),
						parcel.readString(),
						parcel.readString()
					)

					override fun newArray(size: Int): Array<Attachment?> {
						return arrayOfNulls(size)
					}
				}
		}

	}

	data class Media(
		@SerializedName("carousel") val carousel: List<Attachment>? = null
	) : Parcelable {
		/**
		 * Carousel items carry no per-item flag because the list holds non-null Attachment values,
		 * so the reader calls Attachment's CREATOR size times in a row.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			if (carousel == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(carousel.size)
				for (i in carousel) {
					i.writeToParcel(parcel, flags)
				}
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Media> =
				object : Parcelable.Creator<Media> {
					override fun createFromParcel(parcel: Parcel) = Media(
						if (parcel.readInt() == 0) null else {
							val size = parcel.readInt()
							(0 until size).map {
								Attachment.CREATOR.createFromParcel(parcel)
							}
						}
					)

					override fun newArray(size: Int): Array<Media?> {
						return arrayOfNulls(size)
					}
				}
		}
	}
}
