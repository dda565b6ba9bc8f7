package app.campaigns;

import registry.CallbackRegistry;

/**
 * Holds one value fixed at construction, which may be null.
 */
public final class ValueHolder implements CallbackRegistry.Callback {
    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }
}
