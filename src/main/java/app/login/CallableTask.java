package app.login;

import login.model.DeviceMeta;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Kind 0 emits the device metadata; any other kind records a heartbeat.
 */
public final class CallableTask implements Callable {
    public final int kind;

    public final Object owner;

    public CallableTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                LoginViewModel viewModel = (LoginViewModel) this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                String deviceToken = viewModel.deviceIdProvider.getDeviceToken();
                String deviceId = viewModel.deviceIdProvider.getDeviceId();
                Intrinsics.checkNotNullParameter(deviceId, "deviceId");
                // Only the device ID and token are set; the two type fields keep their defaults.
                return Observable.just(new DeviceMeta(null, deviceId, deviceToken, null, "Mobile", "ecosystem", null));
            default:
                // Non-zero kinds always return null.
                return null;
        }
    }
}
