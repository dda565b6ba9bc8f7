/*
 * Ignores its input and returns the Maybe passed to the constructor, the same instance on every
 * call.
 */
package app.data.db;

public class ConstantSupplier implements io.reactivex.functions.Function {

    public final io.reactivex.Maybe value;

    public ConstantSupplier(final io.reactivex.Maybe value) {
        this.value = value;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return this.value;
    }
}
