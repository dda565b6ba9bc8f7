/*
 * Wraps one fixed object so it can be registered as a registry callback.
 */
package app.campaigns;

import util.CallbackRegistry;

public final class ValueHolder implements CallbackRegistry.Callback {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
