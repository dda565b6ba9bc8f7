/*
 * Abstract base; subclasses decide through accepts whether an element qualifies.
 */
package app.coroutine

public abstract class Recyclable<F> {
    public abstract fun accepts(element: F): Boolean
}
