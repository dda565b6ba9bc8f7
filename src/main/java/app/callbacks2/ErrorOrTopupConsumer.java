package app.callbacks2;

import com.alsabex.selfcare.v2.sphere.service.model.Topup;

import d0.d;

import n30.a_2;

import ty.g_2;

import app.function.l;

public final class ErrorOrTopupConsumer implements g_2 {
    public final int caseIndex;
    public final l callback;

    public ErrorOrTopupConsumer(l callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        // Index 0 treats the value as a Throwable. Every other index forwards it as a Topup to the
        // same callback.
        switch (caseIndex) {
            case 0:
                l errorHandler = this.callback;
                Throwable throwable = (Throwable) value;
                d.j(errorHandler, "$errorHandler");
                // The localized message goes out with this prefix before the handler receives the
                // throwable.
                a_2.d("fetchScreenData_FAILED:").a(throwable.getLocalizedMessage());
                errorHandler.invoke(throwable);
                return;
            default:
                l function = this.callback;
                Topup topup = (Topup) value;
                d.j(function, "$tmp0");
                function.invoke(topup);
                return;
        }
    }
}
