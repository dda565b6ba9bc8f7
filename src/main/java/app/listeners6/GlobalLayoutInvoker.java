/*
 * Adapts a NullaryFunction to a ViewTreeObserver global-layout listener, so each layout pass on
 * the observed tree calls the stored function once.
 */
package app.listeners6;

import android.view.ViewTreeObserver;

import app.function.NullaryFunction;

public final class GlobalLayoutInvoker implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NullaryFunction callback;

    @Override
    public final void onGlobalLayout() {
        this.callback.invoke();
    }

    public GlobalLayoutInvoker(NullaryFunction function) {
        this.callback = function;
    }
}
