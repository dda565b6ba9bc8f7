package com.alsabex.selfcare.v2.quiltEnums

/** Quilt component types a campaign page can hold, with the type string the server sends. */
enum class QuiltComponents(private val value: String) {
    IMAGE("image"),
    DESCRIPTION("description"),
    HTML_TEXT("html_text");

    fun value(): String = value
}
