/*
 * Holds one cached value with its timing fields and serializes it through CacheWriter. writeTo
 * emits a short marker, a version of 1, the four timing longs, then the payload encoded by the
 * codec. The no-arg constructor uses an XorByteCodec.
 */
package app.cache;

import com.alsabex.cache.exceptions.GeneralCacheException;

import app.analytics.codec.ByteCodec;
import app.analytics.codec.XorByteCodec;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import sink.DataSink;

public class CacheEntry implements CacheWriter {

    public long timestamp;

    public ByteCodec codec;

    public byte[] data;

    public long expiration;

    public long ttl;

    public long lastAccess;

    public CacheEntry() {
        this(new XorByteCodec());
    }

    public CacheEntry(ByteCodec codec) {
        this.codec = codec;
        // The default lifetime is one hour, stored in milliseconds: 3,600,000.
        this.ttl = TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS);
    }

    @Override
    public void writeTo(DataSink output) throws GeneralCacheException {
        try {
            // A reader must take the fields back in exactly this order.
            output.writeShort(-16383);
            output.writeShort(1); //version

            output.writeLong(this.timestamp);
            output.writeLong(this.ttl);
            output.writeLong(this.expiration);
            output.writeLong(this.lastAccess);
            // A null payload is written as an empty array, and the codec is not called for it.
            output.write(this.data == null ? new byte[0] : codec.encode(this.data));
        } catch (IOException e) {
            throw new GeneralCacheException("unable to write cache data");
        }
    }
}
