/*
 * Stateless encoder that writes a LogRequestBatch as one field named logRequest, holding its list
 * of requests. The shared INSTANCE and field descriptor are reused on every call.
 */
package app.transport;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogRequestEncoder implements ObjectEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor LOG_REQUEST_KEY = FieldDescriptor.of("logRequest");

    @Override
    public void encode(Object obj, Object context) throws IOException {
        // Both casts throw ClassCastException if the object is not a LogRequestBatch or the
        // context is not an ObjectEncoderContext.
        LogRequestBatch logRequestBatch = (LogRequestBatch) obj;
        ((ObjectEncoderContext) context).add(LOG_REQUEST_KEY, logRequestBatch.getLogRequests());
    }
}
