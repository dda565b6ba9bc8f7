package app.dispatch4

/**
 * Wraps a string value that prints surrounded by '<' and '>'.
 */
class AngleTag(@JvmField val value: String) {
    /**
     * For example, value "id" prints as "<id>".
     */
    override fun toString() = "<${value}>"
}
