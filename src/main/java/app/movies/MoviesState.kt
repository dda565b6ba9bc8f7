package app.movies

/**
 * The result of the discover movies call, as the movies screens receive it; they only pass it on.
 */
class MoviesState
