package app.listing

/** One entry of a list answer; ModelMapper (kind 2) picks the first. */
interface ListEntry
