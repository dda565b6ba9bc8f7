package com.alsabex.selfcare.v2.quiltEnums

/** Quilt widget types of the FAQ page, with the type string the server sends. */
enum class QuiltWidgets(val value: String) {
    PAGE_TOOL_BAR("page_tool_bar"),
    LIST("list"),
    BOTTOM_STICKY("bottom_sticky")
}
