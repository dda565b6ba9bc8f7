package app.data.db;

/**
 * Ignores its argument and always returns the value fixed at construction.
 */
public class ConstantSupplier implements ty.o_2 {

    public final py.j_2 value;

    public ConstantSupplier(final py.j_2 value) {
        this.value = value;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return this.value;
    }
}
