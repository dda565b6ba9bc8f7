package app.network

/** A raw reply as the transport listener gets it: the HTTP status and the body text. */
class ApiResponse(val status: Int, val body: String?)
