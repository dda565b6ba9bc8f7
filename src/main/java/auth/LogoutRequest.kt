package auth

/**
 * Body of users/logout. The server ends the session named by the request's auth header, so the
 * body carries nothing.
 */
class LogoutRequest
