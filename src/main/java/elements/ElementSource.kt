package elements

/** Something that hands out its elements as a collection. */
interface ElementSource {
    fun elements(): Collection<*>
}
