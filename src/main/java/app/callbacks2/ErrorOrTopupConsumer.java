/*
 * Forwards stream values to one Kotlin function: case 0 treats the value as a Throwable, logs its
 * localized message at debug level under a fixed tag and passes it on, while every other index
 * treats the value as a Topup and passes it on unchanged.
 */
package app.callbacks2;

import com.alsabex.selfcare.v2.sphere.service.model.Topup;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ErrorOrTopupConsumer implements Consumer {
    public final int caseIndex;
    public final Function1 callback;

    public ErrorOrTopupConsumer(Function1 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0:
                Function1 errorHandler = this.callback;
                Throwable throwable = (Throwable) value;
                Intrinsics.checkNotNullParameter(errorHandler, "$errorHandler");
                Timber.tag("fetchScreenData_FAILED:").d(throwable.getLocalizedMessage());
                errorHandler.invoke(throwable);
                return;
            // Any index other than 0 lands here, so a wrong index only fails as ClassCastException
            // when the value is not a Topup.
            default:
                Function1 function = this.callback;
                Topup topup = (Topup) value;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(topup);
                return;
        }
    }
}
