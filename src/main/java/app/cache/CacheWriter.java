/*
 * Contract for objects that write themselves to a DataSink and report failure as
 * GeneralCacheException.
 */
package app.cache;

import com.alsabex.cache.exceptions.GeneralCacheException;

import sink.DataSink;

public interface CacheWriter {
    void writeTo(DataSink output) throws GeneralCacheException;
}
