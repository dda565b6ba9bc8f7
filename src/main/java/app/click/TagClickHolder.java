package app.click;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the tag of a clicked view (whatever it carries, null included) to a callback.
 */
public class TagClickHolder {
    public final Function1<Object, Unit> callback;

    public TagClickHolder(Function1<Object, Unit> callback) {
        this.callback = callback;
    }
}
