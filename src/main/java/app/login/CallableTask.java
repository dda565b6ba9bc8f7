package app.login;

import com.google.firebase.heartbeatinfo.a_2;

import login.model.DeviceMeta;

import d0.d;

import java.util.concurrent.Callable;

import py.o_2;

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
                d.j(viewModel, "this$0");
                String deviceToken = viewModel.deviceIdProvider.getDeviceToken();
                String deviceId = viewModel.deviceIdProvider.getDeviceId();
                d.j(deviceId, "deviceId");
                // Only the device ID and token are set. The other fields are passed as null.
                return o_2.just(new DeviceMeta(null, deviceId, deviceToken, null, null, null, null, 121));
            default:
                a_2 controller = (a_2) this.owner;
                // Locking on the controller serializes this write with any other code that locks
                // the same object. The time passed is wall-clock milliseconds.
                synchronized (controller) {
                    controller.a.get().h(System.currentTimeMillis(), controller.c.get().a());
                }
                // Non-zero kinds always return null.
                return null;
        }
    }
}
