package app.article.ui;

import app.codec.Transform;
import app.metrics.MetricsPayload;
import app.serialization.PayloadEncoder;
import app.serialization.registry.EncoderRegistry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

// Copy of a Firebase datatransport payload-encoding transformer merged into SelectableResponseFilter by the shrinker;
// it uses library internals not served here, so it cannot compile; nothing in the app calls it.
final class SelectableResponseFilterLibraryCopies implements Transform {
    @Override
    public final Object apply(Object obj) {
        // Encodes the payload with the shared registry encoder and returns the bytes written.
        MetricsPayload payload = (MetricsPayload) obj;
        Objects.requireNonNull(payload);
        PayloadEncoder encoder = EncoderRegistry.ENCODER;
        Objects.requireNonNull(encoder);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            encoder.encode(payload, byteArrayOutputStream);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }
}
