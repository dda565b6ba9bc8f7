package app.transport;

import com.google.android.datatransport.cct.internal.LogRequest;

import java.util.List;

/**
 * A batch of log requests sent in one upload; BatchedLogRequest holds the list.
 */
public abstract class LogRequestBatch {
    public abstract List<LogRequest> getLogRequests();
}
