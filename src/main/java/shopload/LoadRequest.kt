package shopload

/** Why a shop page is loaded. */
object LoadRequest {
    enum class Source { Initial }
}
