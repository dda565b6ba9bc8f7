package app.callbacks2;

import com.alsabex.selfcare.v2.sphere.service.model.Topup;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

import app.function.l;

public final class ErrorOrTopupConsumer implements Consumer {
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
                Intrinsics.checkNotNullParameter(errorHandler, "$errorHandler");
                // The localized message goes out with this prefix before the handler receives the
                // throwable.
                Timber.tag("fetchScreenData_FAILED:").d(throwable.getLocalizedMessage());
                errorHandler.invoke(throwable);
                return;
            default:
                l function = this.callback;
                Topup topup = (Topup) value;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(topup);
                return;
        }
    }
}
