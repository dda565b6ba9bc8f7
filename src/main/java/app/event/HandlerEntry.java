/*
 * Abstract pair of a payload and the Handler it belongs to; both fields are public and mutable.
 */
package app.event;

import android.os.Handler;

public abstract class HandlerEntry {

    public Object payload;
    public Handler handler;

    public HandlerEntry(Object _payload, Handler _handler) {
        this.payload = _payload;
        this.handler = _handler;
    }

}
