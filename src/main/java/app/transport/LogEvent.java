/*
 * Immutable value describing one logged event: wall-clock and uptime timestamps, an optional event
 * code, a source extension as raw bytes or as a JSON string, a timezone offset and network
 * connection info. Its getters override LogEventBase. equals compares against any LogEventBase
 * field by field in declaration order, and hashCode mixes the same seven fields in that order. The
 * nested Builder holds boxed, nullable versions of the same fields, so an unset value is null
 * rather than 0.
 */
package app.transport;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

import java.util.Arrays;


public final class LogEvent extends LogEventBase {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    /**
     * The array is stored by reference, so a caller that changes it afterwards changes this
     * event's equality, hash and text.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;

    /**
     * No argument is checked: eventCode, both extension forms and networkConnectionInfo may be
     * null, and the three longs have no range limits.
     */
    public LogEvent(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public Integer getEventCode() {
        return this.eventCode;
    }

    @Override
    public long getEventTimeMs() {
        return this.eventTimeMs;
    }

    @Override
    public long getEventUptimeMs() {
        return this.eventUptimeMs;
    }

    @Override
    public NetworkConnectionInfo getNetworkConnectionInfo() {
        return this.networkConnectionInfo;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    @Override
    public byte[] getSourceExtension() {
        return this.sourceExtension;
    }

    @Override
    public String getSourceExtensionJsonProto3() {
        return this.sourceExtensionJsonProto3;
    }

    @Override
    public long getTimezoneOffsetSeconds() {
        return this.timezoneOffsetSeconds;
    }

    /**
     * Inside the LogEventBase branch, every failed check falls through to a z = false assignment,
     * so any field mismatch ends in false. Only the innermost networkConnectionInfo match returns
     * true.
     */
    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogEventBase) {
            LogEventBase logEventBase = (LogEventBase) obj;
            // Primitive longs are compared with ==; boxed and object fields use equals, where null
            // matches only null.
            if (this.eventTimeMs == logEventBase.getEventTimeMs()) {
                Integer eventCode = this.eventCode;
                if (eventCode != null ? eventCode.equals(logEventBase.getEventCode()) : logEventBase.getEventCode() == null) {
                    if (this.eventUptimeMs == logEventBase.getEventUptimeMs()) {
                        // Arrays.equals compares contents, not references. Another LogEvent's
                        // field is read directly; any other LogEventBase is read through
                        // getSourceExtension. Two null arrays count as equal, but a null array and
                        // an empty one do not.
                        if (Arrays.equals(this.sourceExtension, logEventBase instanceof LogEvent ? ((LogEvent) logEventBase).sourceExtension : logEventBase.getSourceExtension())) {
                            String sourceExtensionJsonProto3 = this.sourceExtensionJsonProto3;
                            if (sourceExtensionJsonProto3 != null ? sourceExtensionJsonProto3.equals(logEventBase.getSourceExtensionJsonProto3()) : logEventBase.getSourceExtensionJsonProto3() == null) {
                                if (this.timezoneOffsetSeconds == logEventBase.getTimezoneOffsetSeconds()) {
                                    NetworkConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
                                    if (networkConnectionInfo == null) {
                                        if (logEventBase.getNetworkConnectionInfo() == null) {
                                            return z;
                                        }
                                    } else if (networkConnectionInfo.equals(logEventBase.getNetworkConnectionInfo())) {
                                        return z;
                                    }
                                }
                                z = false;
                            }
                        }
                        z = false;
                    }
                }
            }
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        long eventTimeMs = this.eventTimeMs;
        Integer eventCode = this.eventCode;
        // Each long is folded to an int as (int)(v ^ (v >>> 32)), the same result as
        // Long.hashCode. Example: eventTimeMs 0x100000002 folds to 1 ^ 2 = 3. That value is XORed
        // with 1000003 and multiplied by 1000003 before eventCode (0 when null) joins in.
        int eventCodeHash = ((((int) (eventTimeMs ^ (eventTimeMs >>> 32))) ^ 1000003) * 1000003 ^ (eventCode == null ? 0 : eventCode.hashCode())) * 1000003;
        long eventUptimeMs = this.eventUptimeMs;
        // Arrays.hashCode hashes the bytes' contents, so arrays that equals treats as equal hash
        // alike; a null array contributes 0.
        int sourceExtensionHash = ((eventCodeHash ^ ((int) (eventUptimeMs ^ (eventUptimeMs >>> 32)))) * 1000003 ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        String sourceExtensionJsonProto3 = this.sourceExtensionJsonProto3;
        int jsonHash = (sourceExtensionHash ^ (sourceExtensionJsonProto3 == null ? 0 : sourceExtensionJsonProto3.hashCode())) * 1000003;
        long timezoneOffsetSeconds = this.timezoneOffsetSeconds;
        NetworkConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
        // The shift operands are written the other way round, but XOR is symmetric, so
        // timezoneOffsetSeconds folds like the other longs. networkConnectionInfo is XORed in last
        // with no multiply, and contributes 0 when null.
        return ((jsonHash ^ ((int) ((timezoneOffsetSeconds >>> 32) ^ timezoneOffsetSeconds))) * 1000003) ^ (networkConnectionInfo != null ? networkConnectionInfo.hashCode() : 0);
    }

    /**
     * Arrays.toString prints the bytes as a list such as [1, 2] instead of an array identity, and
     * prints a null array as null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LogEvent{eventTimeMs=");
        builder.append(this.eventTimeMs);
        builder.append(", eventCode=");
        builder.append(this.eventCode);
        builder.append(", eventUptimeMs=");
        builder.append(this.eventUptimeMs);
        builder.append(", sourceExtension=");
        builder.append(Arrays.toString(this.sourceExtension));
        builder.append(", sourceExtensionJsonProto3=");
        builder.append(this.sourceExtensionJsonProto3);
        builder.append(", timezoneOffsetSeconds=");
        builder.append(this.timezoneOffsetSeconds);
        builder.append(", networkConnectionInfo=");
        builder.append(this.networkConnectionInfo);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Boxed fields let each value stay null until set, unlike the primitive longs in LogEvent;
     * this class only declares the fields.
     */
    public static final class Builder extends LogEventBase.Builder {
        public Long eventTimeMs;
        public Integer eventCode;
        public Long eventUptimeMs;
        public byte[] sourceExtension;
        public String sourceExtensionJsonProto3;
        public Long timezoneOffsetSeconds;
        public NetworkConnectionInfo networkConnectionInfo;
    }
}
