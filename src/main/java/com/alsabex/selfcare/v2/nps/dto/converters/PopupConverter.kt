package com.alsabex.selfcare.v2.nps.dto.converters

/** Turns survey popup content into cards; [MediaUrlTypes] names the image sizes in its media list. */
object PopupConverter {

    /** The media keys of a popup's small and large image. */
    enum class MediaUrlTypes(val value: String) {
        LOW("low"),
        HIGH("high")
    }
}
