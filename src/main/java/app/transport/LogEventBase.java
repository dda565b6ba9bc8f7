package app.transport;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

/**
 * One logged event; LogEvent holds the values.
 */
public abstract class LogEventBase {
    public abstract long getEventTimeMs();

    public abstract Integer getEventCode();

    public abstract long getEventUptimeMs();

    public abstract byte[] getSourceExtension();

    public abstract String getSourceExtensionJsonProto3();

    public abstract long getTimezoneOffsetSeconds();

    public abstract NetworkConnectionInfo getNetworkConnectionInfo();

    /** Collects an event's values before it is built. */
    public abstract static class Builder {
    }
}
