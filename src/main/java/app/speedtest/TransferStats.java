package app.speedtest;

/**
 * Base class for Upload/Download data container objects
 */
public abstract class TransferStats {
    public float bytesRead;
    /**
     * This counts only time between reads, not connection setup.
     */
    public long elapsedMillis;
    public boolean cancelled;
}
