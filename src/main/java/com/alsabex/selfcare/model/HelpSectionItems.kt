package com.alsabex.selfcare.model

/** A row of the help screen; [id] is the ordinal of its [com.alsabex.selfcare.menu.HelpEnum] kind. */
abstract class HelpSectionItems(val id: Int)
