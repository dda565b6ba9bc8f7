/*
 * Immutable wrapper around a non-null list of LogRequest objects, giving LogRequestBatch value
 * semantics: equality and hashing follow the list's own.
 */
package app.transport;

import com.google.android.datatransport.cct.internal.LogRequest;

import java.util.List;


public final class BatchedLogRequest extends LogRequestBatch {
    public final List<LogRequest> logRequests;

    public BatchedLogRequest(List<LogRequest> list) {
        // Null is rejected here with NullPointerException, so equals and hashCode can use the list
        // without checks. The list is stored as given, so later changes to it show through this
        // object.
        if (list != null) {
            this.logRequests = list;
            return;
        }
        throw new NullPointerException("Null logRequests");
    }

    @Override
    public List<LogRequest> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogRequestBatch) {
            // Equal to any LogRequestBatch whose getLogRequests returns an equal list, meaning the
            // same requests in the same order by List.equals.
            return this.logRequests.equals(((LogRequestBatch) obj).getLogRequests());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same 1000003 seed as the other value classes here; equal lists give equal
        // hashes.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BatchedLogRequest{logRequests=");
        builder.append(this.logRequests);
        builder.append("}");
        return builder.toString();
    }
}
