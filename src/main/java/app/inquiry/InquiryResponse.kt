package app.inquiry

import com.google.gson.annotations.SerializedName

/**
 * The inquiry form from the backend: its data holds the form, whose moods the user picks from.
 */
data class InquiryResponse(@SerializedName("data") val data: Data?) {
    data class Data(@SerializedName("form") val form: Form?) {
        data class Form(@SerializedName("moods") val moods: List<Mood>?) {
            data class Mood(@SerializedName("label") val label: String?)
        }
    }
}
