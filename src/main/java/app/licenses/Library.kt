package app.licenses

/** An open-source library credited on the software licences screen, with its project page. */
data class Library(val name: String, val url: String)
