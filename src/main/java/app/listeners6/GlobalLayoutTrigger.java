/*
 * Forwards each global-layout callback from a ViewTreeObserver to the NullaryFunction given at
 * construction, unfiltered, so the function runs on every layout pass while registered.
 */
package app.listeners6;

import android.view.ViewTreeObserver;

import app.function.NullaryFunction;

public final class GlobalLayoutTrigger implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NullaryFunction callback;

    @Override
    public final void onGlobalLayout() {
        NullaryFunction nullaryFunction = this.callback;
        nullaryFunction.invoke();
    }

    public GlobalLayoutTrigger(NullaryFunction nullaryFunction) {
        this.callback = nullaryFunction;
    }
}
