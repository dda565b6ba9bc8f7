package bills.ui;

// Copy of the Firebase sessions event-encoding transformer merged into BillHistoryHelper by the shrinker;
// it uses internal library members, so it cannot compile; nothing in the app calls it.
final class BillHistoryHelperLibraryCopies {
    @Override
    public final Object apply(Object obj) {
        bw.i_2 eventLogger = (bw.i_2) owner;
        bw.m_2 sessionEvent = (bw.m_2) obj;
        Objects.requireNonNull(eventLogger);
        bw.n_2 sessionEvents = bw.n_2.a;
        // The event is encoded to a string first and then turned into bytes with a fixed charset.
        String encode = ((tu.d) bw.n_2.b).a(sessionEvent);
        Intrinsics.checkNotNullExpressionValue(encode, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        byte[] bytes = encode.getBytes(kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }
}
